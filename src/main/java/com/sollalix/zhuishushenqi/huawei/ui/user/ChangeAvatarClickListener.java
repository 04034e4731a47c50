/*
 * Dialog button handler for changing the avatar: passes the modify-user-info activity to two
 * helper calls, the second with the key EXTRA_CHANGE_AVATAR set to true.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

import com.arcsoft.hpay100.b.c;

final class ChangeAvatarClickListener
        implements DialogInterface.OnClickListener {
    private ModifyUserInfoActivity activity;

    ChangeAvatarClickListener(ModifyUserInfoActivity activity) {
        this.activity = activity;
    }

    /**
     * The dialog and the pressed button are ignored, so any button wired to this listener behaves
     * the same.
     */
    public final void onClick(DialogInterface dialog, int which) {
        c.b(this.activity);
        c.b(this.activity, "EXTRA_CHANGE_AVATAR", true);
    }
}
