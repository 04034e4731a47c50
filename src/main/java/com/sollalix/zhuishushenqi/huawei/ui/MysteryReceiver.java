/*
 * Relays every broadcast it receives to MysteryActivity.handleBroadcast(), ignoring the intent's
 * action and extras; which broadcasts arrive depends on where it is registered.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MysteryReceiver extends BroadcastReceiver {
    private MysteryActivity activity;

    MysteryReceiver(MysteryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.activity.handleBroadcast();
    }
}
