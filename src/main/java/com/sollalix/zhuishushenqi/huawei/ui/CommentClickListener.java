package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.EditText;

/**
 * A tap on the tip's comment shows the cursor, to write over the advice.
 */
final class CommentClickListener implements View.OnClickListener {
    private RewardActivity activity;
    private EditText editText;

    CommentClickListener(RewardActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void onClick(View view) {
        this.editText.setCursorVisible(true);
    }
}
