package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The title bar's publish: the publish dialog, once there is a text.
 */
final class AddGamePostBackListener
  implements BaseActivity.ActionCallback
{
  private AddGamePostActivity activity;

  AddGamePostBackListener(AddGamePostActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAction()
  {
    if (AddGamePostActivity.validateInput(this.activity))
      AddGamePostActivity.showPublishDialog(this.activity);
  }
}
