package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The title bar's publish: the publish dialog, once the title and text are valid.
 */
final class AddGirlTopicBackListener
  implements BaseActivity.ActionCallback
{
  private AddGirlTopicActivity activity;

  AddGirlTopicBackListener(AddGirlTopicActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onAction()
  {
    if (AddGirlTopicActivity.validateInput(this.activity))
      AddGirlTopicActivity.showPublishDialog(this.activity);
  }
}
