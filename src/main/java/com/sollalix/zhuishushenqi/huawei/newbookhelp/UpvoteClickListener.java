/*
 * Handles the upvote box in an answer list row. A logged-in tap updates the row at once, locking
 * the box checked and showing the count plus one, then starts the adapter's upvote task. A
 * logged-out tap unchecks the box and shows a toast.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class UpvoteClickListener
  implements View.OnClickListener
{
  private AnswerItemAdapter adapter;
  private CheckBox checkBox;
  private TextView upvoteText;
  private NewBookHelpAnswers.AnswersBean bean;

  UpvoteClickListener(AnswerItemAdapter adapter, CheckBox checkBox, TextView upvoteText, NewBookHelpAnswers.AnswersBean answersBean)
  {
    this.adapter = adapter;
    this.checkBox = checkBox;
    this.upvoteText = upvoteText;
    this.bean = answersBean;
  }
  
  public final void onClick(View view)
  {
    if (UserSession.isLoggedIn())
    {
      // The box is locked before the request, so a second tap cannot send another upvote while the
      // first is pending.
      this.checkBox.setChecked(true);
      this.checkBox.setEnabled(false);
      this.checkBox.setClickable(false);
      
      // The shown count is the bean's count plus one, so 41 becomes 42. The bean itself is not
      // updated here, so a later bind draws from its stored values.
      this.upvoteText.setText(String.format("", new Object[] { com.arcsoft.hpay100.b.c.d(this.bean.getUpvoteCount() + 1) }));
      // The task takes the answer id first, then the account token, matching the order
      // doInBackground reads them in.
      this.adapter.new PriseAnswerTask(this.bean, this.adapter.context).start(new String[] { this.bean.getId(), UserSession.getAccount().getToken() });
    }
    else
    {
      // The tap has already toggled the box, so it is set back to unchecked.
      this.checkBox.setChecked(false);
      Toast.makeText(this.adapter.context, "", Toast.LENGTH_SHORT).show();
    }
  }

}
