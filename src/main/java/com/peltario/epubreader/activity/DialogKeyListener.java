/*
 * Shares one stateless dialog key listener that hands every key event to the activity's static
 * onDialogKey, whose result decides whether the event is consumed.
 */
package com.peltario.epubreader.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;

final class DialogKeyListener implements DialogInterface.OnKeyListener {

    private DialogKeyListener() { }

    private static final DialogKeyListener INSTANCE = new DialogKeyListener();

    public static DialogInterface.OnKeyListener getInstance() { return INSTANCE; }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return CoreReaderActivity.onDialogKey(dialog, keyCode, event);
    }
}
