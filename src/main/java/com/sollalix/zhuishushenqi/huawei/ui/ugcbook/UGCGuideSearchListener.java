/*
 * Responds to user input in the search field by turning on the activity's prompts and running the
 * prompt adapter's filter.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

import java.util.Calendar;

final class UGCGuideSearchListener implements SearchEditText.OnUserInputListener {
    private UGCGuideAddBookActivity activity;
    private UGCGuideAddBookActivity.SearchPromptAdapter adapter;

    UGCGuideSearchListener(UGCGuideAddBookActivity activity, UGCGuideAddBookActivity.SearchPromptAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public final void onUserInput() {
        this.activity.promptEnabled = true;
        // The filter gets the current time in milliseconds as text, not the typed words, so each
        // call passes a different string.
        String keyword = String.valueOf(Calendar.getInstance().getTimeInMillis());
        this.adapter.getFilter().filter(keyword);
    }
}
