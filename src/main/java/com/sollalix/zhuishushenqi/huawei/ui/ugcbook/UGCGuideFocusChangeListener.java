/*
 * On any focus change of the search input, whether focus is gained or lost, calls onInputChanged.
 * It passes the negation of com.arcsoft.hpay100.b.c.g applied to the input's current text.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.support.design.widget.TabLayout;
import android.view.View;

final class UGCGuideFocusChangeListener implements View.OnFocusChangeListener {
    private UGCGuideAddBookActivity activity;

    UGCGuideFocusChangeListener(UGCGuideAddBookActivity activity) {
        this.activity = activity;
    }

    public final void onFocusChange(View v, boolean hasFocus) {
        UGCGuideAddBookActivity.onInputChanged(this.activity, !com.arcsoft.hpay100.b.c.g(this.activity.searchInput.getText().toString()));
    }
}
