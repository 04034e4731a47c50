/*
 * Handles a tap on the answer prompt shown for a question that has no best answer. A signed-in
 * user is sent to AddAnswerActivity with the question id, and anyone else goes to the login
 * screen. The listener reads the adapter's context and tabType, so the analytics event it logs
 * depends on which list the adapter serves.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class AnswerButtonListener
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private NewBookHelpQuestonBean.QuestionsBean question;

    AnswerButtonListener(NewBookHelpItem item, NewBookHelpQuestonBean.QuestionsBean question)
    {
        this.item = item;
        this.question = question;
    }

    @Override
    public final void onClick(View view)
    {
        // The event is logged only after the editor has been started, so logged-out taps are never
        // tracked. tabType 1, and any value other than 0, 2 or 3, logs no event.
        if (UserSession.isLoggedIn())
        {
            Intent intent = new Intent(this.item.context, AddAnswerActivity.class);
            intent.putExtra("questionId", this.question.getId());
            this.item.context.startActivity(intent);
            switch (this.item.tabType)
            {
            case 0:
                AnalyticsTracker.trackEvent(this.item.context, "热门tab回答");
                break;
            case 2:
                AnalyticsTracker.trackEvent(this.item.context, "待回答tab回答");
                break;
            case 3:
                AnalyticsTracker.trackEvent(this.item.context, "搜索结果回答");
                break;
            default:
                break;
            }
        }
        else
        {
            this.item.context.startActivity(AuthLoginActivity.createIntent(this.item.context));
        }
    }
}
