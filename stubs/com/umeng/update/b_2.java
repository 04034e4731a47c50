package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for Umeng's update agent. There is no update server: a check finds no update, so no
 * update dialog is shown and the dialog listener is never called.
 */
public final class b_2 {
    private static a_2 dialogListener;

    private b_2() {
    }

    /** Checks for an update: there is none. */
    public static void a(Context context) {
    }

    /** Sets the listener of the update dialog's buttons. */
    public static void a(a_2 listener) {
        dialogListener = listener;
    }
}
