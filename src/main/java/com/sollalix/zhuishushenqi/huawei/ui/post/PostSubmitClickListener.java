/*
 * Submits the text typed into a TextView as a post on an AbsPostActivity, using the account that
 * UserSession reports as logged in.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class PostSubmitClickListener implements View.OnClickListener {
    private AbsPostActivity activity;
    private TextView textView;

    PostSubmitClickListener(AbsPostActivity activityParam, TextView view) {
        this.activity = activityParam;
        this.textView = view;
    }

    public final void onClick(View view) {
        // Nothing happens without a logged-in account, or when there is nothing to send.
        Account account = UserSession.getLoginAccount(this.activity);
        if (account != null) {
            // checkInput decides whether submission goes ahead; when it returns false, the click
            // does nothing more.
            if (this.activity.checkInput()) {
                // Any earlier pendingResult is cleared, and the text is stored in content before
                // submit runs, so submit and later steps see this attempt's text.
                this.activity.pendingResult = null;
                String charSequence = this.textView.getText().toString();
                this.activity.content = charSequence;
                this.activity.submit(account, charSequence);
            }
        }
    }
}
