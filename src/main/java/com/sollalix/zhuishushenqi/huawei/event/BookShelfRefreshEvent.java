/*
 * A broadcast receiver whose onReceive does nothing, so any broadcast it receives has no effect.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BookShelfRefreshEvent extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
