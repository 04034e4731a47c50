package com.sollalix.zhuishushenqi.huawei.util;

import android.view.View;

/**
 * The intro dialog's picture: follows the activity to its target.
 */
final class ActivityIntroClickListener implements View.OnClickListener {
    private DialogUtil.ActivityIntroDialog dialog;

    ActivityIntroClickListener(DialogUtil.ActivityIntroDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.activityInfo != null) {
            DialogUtil.ActivityIntroDialog.handleDocClick(dialog, dialog.activityInfo.getDoc(), dialog.shelfFragment);
        }
    }
}
