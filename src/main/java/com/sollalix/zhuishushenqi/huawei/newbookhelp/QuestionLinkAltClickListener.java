/*
 * Opens the detail page of the question this answer belongs to, sending its id from the answer
 * bean, then records an analytics event. When the answer has an author, that author's id goes in
 * the questionUser extra.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class QuestionLinkAltClickListener
  implements View.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  private NewbookHelpAnswerDetail.AnswerBean bean;
  
  QuestionLinkAltClickListener(NewBookHelpAnswerDetailActivity activity, NewbookHelpAnswerDetail.AnswerBean answerBean)
  {
    this.activity = activity;
    this.bean = answerBean;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, NewBookHelpQuestionDetailActivity.class);
    intent.putExtra("questionId", this.bean.getQuestion());
    // A null author skips the extra instead of failing, so the question page opens without it.
    if (this.bean.getAuthor() != null) {
      intent.putExtra("questionUser", this.bean.getAuthor().get_id());
    }
    this.activity.startActivity(intent);
    AnalyticsTracker.trackEvent(this.activity, "");
  }
}
