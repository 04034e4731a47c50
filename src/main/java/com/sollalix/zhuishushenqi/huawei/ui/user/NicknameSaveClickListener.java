/*
 * Confirm-button handler for the nickname dialog: reads the edit text, trims surrounding
 * whitespace and starts a new NicknameTask with the loading string resource to save it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.R;

final class NicknameSaveClickListener
        implements DialogInterface.OnClickListener {
    private ModifyUserInfoActivity activity;
    private EditText editText;

    NicknameSaveClickListener(ModifyUserInfoActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    public final void onClick(DialogInterface dialog, int which) {
        ModifyUserInfoActivity.NicknameTask task = this.activity.new NicknameTask(this.activity, R.string.loading);
        String[] params = new String[1];
        // For example, "  Ann  " is sent as "Ann", and input of only spaces is sent as an empty
        // string; nothing here checks for empty or unchanged input before the task starts.
        params[0] = this.editText.getText().toString().trim();
        task.start(params);
    }
}
