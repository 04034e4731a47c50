/*
 * Handles choices in the report-issue dialog built by MenuItemListener. For choice 0, the only
 * option that dialog lists, it passes reader_feedback_suggestion to com.umeng.a.b_2.a and then
 * starts the intent from UserFollowWeixinActivity.createIntent.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.user.UserFollowWeixinActivity;

final class ShareDialogListener implements DialogInterface.OnClickListener {
    private MenuItemListener parent;

    ShareDialogListener(MenuItemListener menuItemListener) {
        this.parent = menuItemListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                com.umeng.a.b_2.a(this.parent.activity, "reader_feedback_suggestion");
                Intent createIntent = UserFollowWeixinActivity.createIntent(this.parent.activity, "本地文件阅读");
                this.parent.activity.startActivity(createIntent);
                break;
        }
        // Dismissal happens for every index, not just 0, so any choice closes the dialog.
        dialogInterface.dismiss();
    }
}
