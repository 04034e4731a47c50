package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many of the 300 characters a short comment may have are written.
 */
final class ContentLengthWatcher implements TextWatcher {
    private EditShortCommentActivity activity;

    ContentLengthWatcher(EditShortCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable text) {
        this.activity.numText.setText(text.length() + "/300");
    }
}
