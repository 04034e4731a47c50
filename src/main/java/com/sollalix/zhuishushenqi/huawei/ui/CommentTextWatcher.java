package com.sollalix.zhuishushenqi.huawei.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the comment as it is written, so a dialog opened again shows it.
 */
final class CommentTextWatcher implements TextWatcher {
    private RewardActivity activity;
    private EditText editText;

    CommentTextWatcher(RewardActivity activity, EditText editText) {
        this.activity = activity;
        this.editText = editText;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.activity.comment = this.editText.getText().toString();
    }
}
