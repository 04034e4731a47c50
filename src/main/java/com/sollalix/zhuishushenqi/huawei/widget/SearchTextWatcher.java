package com.sollalix.zhuishushenqi.huawei.widget;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells a SearchEditText's listener of the changes the user makes; a change that setTextByCode
 * makes only clears the flag it set.
 */
final class SearchTextWatcher implements TextWatcher {
    private final SearchEditText editText;

    SearchTextWatcher(SearchEditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (this.editText.suppressWatcher) {
            this.editText.suppressWatcher = false;
        } else if (this.editText.userInputListener != null) {
            this.editText.userInputListener.onUserInput();
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
