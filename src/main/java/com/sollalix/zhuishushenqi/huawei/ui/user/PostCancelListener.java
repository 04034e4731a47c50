package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

/**
 * Closes the publishing confirmation; the comment stays to be edited.
 */
final class PostCancelListener implements DialogInterface.OnClickListener {
    private EditShortCommentActivity activity;

    PostCancelListener(EditShortCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        this.activity.contentEdit.requestFocus();
    }
}
