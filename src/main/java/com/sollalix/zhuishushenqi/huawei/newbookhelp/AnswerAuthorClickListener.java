/*
 * Opens another user's profile page when the author avatar in an answer list row is tapped. It
 * uses the adapter's context and reads the author id and nickname from the answer bound to that
 * row when the listener was created.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewBookHelpAnswers;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;

final class AnswerAuthorClickListener
  implements View.OnClickListener
{
  private AnswerItemAdapter adapter;
  private NewBookHelpAnswers.AnswersBean bean;
  
  AnswerAuthorClickListener(AnswerItemAdapter adapter, NewBookHelpAnswers.AnswersBean answersBean)
  {
    this.adapter = adapter;
    this.bean = answersBean;
  }
  
  public final void onClick(View view)
  {
    Intent intent = OtherUserActivity.createIntent(adapter.context);
    intent.putExtra("USER_ID", this.bean.getAuthor().get_id());
    intent.putExtra("USER_NAME", this.bean.getAuthor().getNickname());
    adapter.context.startActivity(intent);
  }
}
