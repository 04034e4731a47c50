/*
 * Applies one screen-off-time option from a dialog. If its index differs from the activity's
 * current one, it updates that index and the shown label and passes the matching value to c.b
 * under "reader_screen_off_time". It dismisses the dialog either way.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.AlertDialog;
import android.view.View;

final class ReaderScreenOffTimeListener implements View.OnClickListener {
    private ReaderOptionActivity activity;
    private int index;
    private AlertDialog dialog;

    ReaderScreenOffTimeListener(ReaderOptionActivity activity, int index, AlertDialog dialog) {
        this.activity = activity;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (activity.screenOffTimeIndex != index) {
            activity.screenOffTimeIndex = index;
            activity.screenOffTimeText.setText(activity.screenOffTimeLabels[index]);
            com.arcsoft.hpay100.b.c.b(activity, "reader_screen_off_time", activity.screenOffTimeValues[index]);
        }
        dialog.dismiss();
    }
}
