/*
 * Watches edits to the add-book search text. During each change it clears the activity's
 * lastKeyword. After each edit it calls onInputChanged with the negation of
 * com.arcsoft.hpay100.b.c.g on the new text, as the focus listener does.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;

final class UGCGuideSearchTextWatcher implements TextWatcher {
    private UGCGuideAddBookActivity activity;

    UGCGuideSearchTextWatcher(UGCGuideAddBookActivity activity) {
        this.activity = activity;
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        this.activity.lastKeyword = null;
    }

    public final void afterTextChanged(Editable s) {
        UGCGuideAddBookActivity.onInputChanged(this.activity, !com.arcsoft.hpay100.b.c.g(s.toString()));
    }
}
