/*
 * Opens the detail page for one answer when the comment count in its list row is tapped. It passes
 * the answer id and the adapter's total answer count, then records an analytics event chosen by
 * the adapter's sort type.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class AnswerDetailClickListener
  implements View.OnClickListener
{
  private AnswerItemAdapter adapter;
  private NewBookHelpAnswers.AnswersBean bean;
  
  AnswerDetailClickListener(AnswerItemAdapter adapter, NewBookHelpAnswers.AnswersBean answersBean)
  {
    this.adapter = adapter;
    this.bean = answersBean;
  }
  
  public final void onClick(View view)
  {
    Intent intent = new Intent(this.adapter.context, NewBookHelpAnswerDetailActivity.class);
    intent.putExtra("answerId", this.bean.getId());
    intent.putExtra("answerCount", this.adapter.answerCount);
    this.adapter.context.startActivity(intent);
    // Only the sort types trend and newest record an event; any other value still opens the page
    // but records nothing.
    if (this.adapter.sortType.equals("trend")) {
      AnalyticsTracker.trackEvent(this.adapter.context, "");
    } else if (this.adapter.sortType.equals("newest")) {
      AnalyticsTracker.trackEvent(this.adapter.context, "");
    }
  }

}
