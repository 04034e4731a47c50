/*
 * Broadcast receiver that calls refresh on each of the activity's page binders whenever it
 * receives an intent. It never reads the intent's contents and keeps no state but the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;

final class PageRefreshReceiver extends BroadcastReceiver {

    private ReaderTxtActivity activity;

    PageRefreshReceiver(ReaderTxtActivity readerTxtActivity) {
        this.activity = readerTxtActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        for (PageBinder pageBinder : this.activity.pageBinders) {
            pageBinder.refresh();
        }
    }
}
