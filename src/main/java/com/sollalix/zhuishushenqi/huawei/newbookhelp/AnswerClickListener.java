/*
 * Opens the detail screen for a question's best answer when its content text is tapped, passing
 * the answer id and the question's total answer count, then logs an event chosen by the adapter's
 * tabType.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class AnswerClickListener
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer;
    private NewBookHelpQuestonBean.QuestionsBean question;

    AnswerClickListener(NewBookHelpItem item, NewBookHelpQuestonBean.QuestionsBean.BestAnswerBean bestAnswer, NewBookHelpQuestonBean.QuestionsBean question)
    {
        this.item = item;
        this.bestAnswer = bestAnswer;
        this.question = question;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(this.item.context, NewBookHelpAnswerDetailActivity.class);
        intent.putExtra("answerId", this.bestAnswer.getId());
        intent.putExtra("answerCount", this.question.getAnswerCount());
        this.item.context.startActivity(intent);
        // Only tabs 0, 1 and 3 have an event here; tab 2 and any other value open the detail
        // without logging.
        switch (this.item.tabType)
        {
        case 0:
            AnalyticsTracker.trackEvent(this.item.context, "热门tab跳转回答详情");
            break;
        case 1:
            AnalyticsTracker.trackEvent(this.item.context, "全部tab跳转回答详情");
            break;
        case 3:
            AnalyticsTracker.trackEvent(this.item.context, "搜索结果跳转回答详情");
            break;
        default:
            break;
        }
    }
}
