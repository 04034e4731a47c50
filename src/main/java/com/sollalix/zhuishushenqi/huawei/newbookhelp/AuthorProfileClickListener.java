/*
 * Opens another user's profile from the answer detail page when the answer's author is tapped. The
 * author id and nickname come from the answer bean shown there. It works like the list row's
 * author listener, but the detail activity both builds and starts the intent.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;

final class AuthorProfileClickListener
  implements View.OnClickListener
{
  private NewBookHelpAnswerDetailActivity activity;
  private NewbookHelpAnswerDetail.AnswerBean bean;
  
  AuthorProfileClickListener(NewBookHelpAnswerDetailActivity activity, NewbookHelpAnswerDetail.AnswerBean answerBean)
  {
    this.activity = activity;
    this.bean = answerBean;
  }
  
  public final void onClick(View view)
  {
    Intent intent = OtherUserActivity.createIntent(activity);
    intent.putExtra("USER_ID", this.bean.getAuthor().get_id());
    intent.putExtra("USER_NAME", this.bean.getAuthor().getNickname());
    activity.startActivity(intent);
  }

}
