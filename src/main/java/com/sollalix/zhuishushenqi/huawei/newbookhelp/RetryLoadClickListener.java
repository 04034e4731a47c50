/*
 * Retries loading comments from the footer of the answer detail page. It shows the footer's
 * progress bar again and clears the footer message text. It then calls loadComments(false)
 * directly, without checking for a running comments task.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

final class RetryLoadClickListener
  implements View.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  private TextView view;
  
  RetryLoadClickListener(NewBookHelpAnswerDetailActivity activity, TextView textView)
  {
    this.activity = activity;
    this.view = textView;
  }
  
  public final void onClick(View clickedView)
  {
    this.activity.loadingFooter.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
    this.view.setText("");
    this.activity.loadComments(false);
  }
}
