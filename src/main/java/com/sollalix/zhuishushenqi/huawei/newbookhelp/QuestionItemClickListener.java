/*
 * Handles a tap anywhere on a question row. It opens the question detail for a result, with
 * request code 101, on the adapter's activity, carries the same extras as QuestionClickListener,
 * and logs a tab-specific event.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class QuestionItemClickListener
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private NewBookHelpQuestonBean.QuestionsBean question;

    QuestionItemClickListener(NewBookHelpItem item, NewBookHelpQuestonBean.QuestionsBean question)
    {
        this.item = item;
        this.question = question;
    }

    @Override
    public final void onClick(View view)
    {
        // Taps are dropped while a NewBookHelpFirstPageActivity2 host reports isTouching; in any
        // other context the tap always goes through.
        if (!(this.item.context instanceof NewBookHelpFirstPageActivity2) || !((NewBookHelpFirstPageActivity2)this.item.context).isTouching)
        {
            Intent intent = new Intent(this.item.context, NewBookHelpQuestionDetailActivity.class);
            intent.putExtra("questionId", this.question.getId());
            intent.putExtra("answerCount", this.question.getAnswerCount());
            if (this.question.getAuthor() != null)
                intent.putExtra("questionUser", this.question.getAuthor().get_id());
            // The detail is started from the stored activity rather than from the context, so the
            // result for request code 101 is delivered to that activity.
            this.item.activity.startActivityForResult(intent, 101);
            switch (this.item.tabType)
            {
            case 0:
                AnalyticsTracker.trackEvent(this.item.context, "热门tab跳转提问详情");
                break;
            case 1:
                AnalyticsTracker.trackEvent(this.item.context, "全部tab跳转提问详情");
                break;
            case 2:
                AnalyticsTracker.trackEvent(this.item.context, "待回答tab跳转提问详情");
                break;
            case 3:
                AnalyticsTracker.trackEvent(this.item.context, "搜索结果跳转提问详情");
                break;
            // Tab 4 is counted with trackNewSearchClick instead of trackEvent.
            case 4:
                AnalyticsTracker.trackNewSearchClick(this.item.context, "搜索结果书荒点击量");
                break;
            default:
                break;
            }
        }
    }
}
