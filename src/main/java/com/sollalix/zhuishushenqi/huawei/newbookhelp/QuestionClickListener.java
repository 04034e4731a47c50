/*
 * Opens the question detail screen when a row's answer-count text is tapped. It passes the
 * question id, the answer count and, when the question has an author, that author's id, then logs
 * an event picked by the adapter's tabType.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpQuestonBean;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class QuestionClickListener
    implements View.OnClickListener
{
    private NewBookHelpItem item;
    private NewBookHelpQuestonBean.QuestionsBean question;

    QuestionClickListener(NewBookHelpItem item, NewBookHelpQuestonBean.QuestionsBean question)
    {
        this.item = item;
        this.question = question;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(this.item.context, NewBookHelpQuestionDetailActivity.class);
        intent.putExtra("questionId", this.question.getId());
        intent.putExtra("answerCount", this.question.getAnswerCount());
        // When the question has no author, the questionUser extra is not added at all.
        if (this.question.getAuthor() != null)
            intent.putExtra("questionUser", this.question.getAuthor().get_id());
        this.item.context.startActivity(intent);
        // Tabs 0 to 3 each have an event here; any other value logs nothing.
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
        default:
            break;
        }
    }
}
