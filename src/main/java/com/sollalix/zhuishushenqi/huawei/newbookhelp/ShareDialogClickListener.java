/*
 * Shows the share platform dialog for an answer on the detail page. Its activity and bean fields
 * are package-visible because the choice callback it creates reads them when a platform is picked.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.NewbookHelpAnswerDetail;
import com.sollalix.zhuishushenqi.huawei.ui.ShareDialogHelper;

final class ShareDialogClickListener
  implements View.OnClickListener
{
  final NewBookHelpAnswerDetailActivity activity;
  final NewbookHelpAnswerDetail.AnswerBean bean;
  
  ShareDialogClickListener(NewBookHelpAnswerDetailActivity activity, NewbookHelpAnswerDetail.AnswerBean answerBean)
  {
    this.activity = activity;
    this.bean = answerBean;
  }
  
  public final void onClick(View view)
  {
    new ShareDialogHelper(activity, new ShareChoiceCallback(this)).createDialog().show();
  }
  
}
