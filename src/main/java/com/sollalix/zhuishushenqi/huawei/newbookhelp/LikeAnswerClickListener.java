/*
 * Handles the upvote box on the answer detail page. A logged-in tap locks the box checked and
 * starts the activity's upvote task for this answer. A logged-out tap unchecks the box again and
 * shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class LikeAnswerClickListener
  implements View.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  private NewbookHelpAnswerDetail.AnswerBean bean;
  
  LikeAnswerClickListener(NewBookHelpAnswerDetailActivity activity, NewbookHelpAnswerDetail.AnswerBean answerBean)
  {
    this.activity = activity;
    this.bean = answerBean;
  }
  
  public final void onClick(View view)
  {
    if (UserSession.isLoggedIn())
    {
      this.activity.praiseCheckBox.setChecked(true);
      this.activity.praiseCheckBox.setEnabled(false);
      this.activity.praiseCheckBox.setClickable(false);
      // The task takes the answer id first, then the account token. Unlike the list row listener,
      // this one leaves the shown count unchanged.
      this.activity.new PriseAnswerTask(this.bean).start(new String[] { this.bean.getId(), UserSession.getAccount().getToken() });
    }
    else
    {
      this.activity.praiseCheckBox.setChecked(false);
      Toast.makeText(this.activity, "", Toast.LENGTH_SHORT).show();
    }
  }
  
}
