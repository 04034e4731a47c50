/*
 * Runs a search in the add-book activity for any editor action, whatever the action id or key
 * event. It returns true, so the event counts as handled.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.view.KeyEvent;
import android.widget.TextView;

final class UGCGuideEditorActionListener implements TextView.OnEditorActionListener {
    private UGCGuideAddBookActivity activity;

    UGCGuideEditorActionListener(UGCGuideAddBookActivity activity) {
        this.activity = activity;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        UGCGuideAddBookActivity.search(this.activity, true);
        return true;
    }
}
