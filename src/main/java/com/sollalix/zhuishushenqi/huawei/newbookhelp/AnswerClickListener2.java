/*
 * Answer button on the question detail screen. A logged-in user is sent to AddAnswerActivity for
 * this question, and anyone else goes to the login screen.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class AnswerClickListener2 implements View.OnClickListener {

    private NewBookHelpQuestionDetailActivity owner;
    
    AnswerClickListener2(NewBookHelpQuestionDetailActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v)
    {
        if (UserSession.isLoggedIn()) {
            Intent intent = new Intent(owner, AddAnswerActivity.class);
            intent.putExtra("questionId", owner.questionId);
            // Both the stored answer text and its id must be non-empty for either to be sent. If
            // one is missing, neither extra is added and the edit event is not logged.
            if (!TextUtils.isEmpty(owner.bestAnswerContent)
                    && !TextUtils.isEmpty(owner.bestAnswerId)) {
                intent.putExtra("myAnswer", owner.bestAnswerContent);
                intent.putExtra("myAnswerId", owner.bestAnswerId);
                AnalyticsTracker.trackEvent(owner, "问题详情修改回答");
            }
            owner.startActivity(intent);
            // The click event is tracked for every logged-in open, after the activity is started
            // and in addition to any edit event.
            AnalyticsTracker.trackEvent(owner, "问题详情回答点击");
        } else {
            // No question data goes with the login intent, so this click does not open the answer
            // screen after signing in.
            owner.startActivity(AuthLoginActivity.createIntent(owner));
        }
    }
}
