/*
 * Opens that question's detail screen when the question link on the answer detail page is tapped,
 * using the question id from the answer bean, and then records an analytics event. It behaves the
 * same as the alternate question-link listener.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class QuestionLinkClickListener
  implements View.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  private NewbookHelpAnswerDetail.AnswerBean bean;
  
  QuestionLinkClickListener(NewBookHelpAnswerDetailActivity activity, NewbookHelpAnswerDetail.AnswerBean answerBean)
  {
    this.activity = activity;
    this.bean = answerBean;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(activity, NewBookHelpQuestionDetailActivity.class);
    intent.putExtra("questionId", this.bean.getQuestion());
    // The questionUser extra carries the answer author's id and is added only when an author is
    // present.
    if (this.bean.getAuthor() != null) {
      intent.putExtra("questionUser", this.bean.getAuthor().get_id());
    }
    activity.startActivity(intent);
    AnalyticsTracker.trackEvent(activity, "");
  }
  
}
