/*
 * Wraps a broadcast receiver for the system's close-system-dialogs action. setStore keeps the
 * callback and creates the receiver, and register and unregister act only once that receiver
 * exists, so setStore must come before register. Registration errors are caught and printed
 * instead of thrown.
 */
package com.sollalix.zhuishushenqi.huawei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class HomeKeyReceiver
{
    private IntentFilter filter;
    private Context context;
    private Callback store;
    private CloseDialogReceiver receiver;

    public HomeKeyReceiver(final Context context) {
        this.context = context;
        this.filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
    }

    public final void setStore(final Callback store) {
        this.store = store;
        // Each call makes a new receiver, and one already registered is not unregistered here, so
        // unregister would then pass only the newest.
        this.receiver = new CloseDialogReceiver();
    }

    public final void register() {
        try {
            if (this.receiver != null) {
                // Balance this with unregister on the same instance, since both pass the same
                // receiver object.
                this.context.registerReceiver(this.receiver, this.filter);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void unregister() {
        try {
            if (this.receiver != null) {
                this.context.unregisterReceiver(this.receiver);
            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public interface Callback
    {
    }

    final class CloseDialogReceiver extends BroadcastReceiver
    {
        /**
         * Points at the enclosing instance so onReceive can check that a callback has been set.
         */
        private HomeKeyReceiver owner;

        CloseDialogReceiver() {
            this.owner = HomeKeyReceiver.this;
        }

        @Override
        public final void onReceive(final Context context, final Intent intent) {
            try {
                // Matches the action given to the filter in the constructor.
                if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                    // The "reason" extra names what closed the dialogs; it is compared with
                    // "homekey" and "recentapps".
                    final String stringExtra = intent.getStringExtra("reason");
                    if (stringExtra != null && this.owner.store != null) {
                        if (!stringExtra.equals("homekey")) {
                            stringExtra.equals("recentapps");
                        }
                    }
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
