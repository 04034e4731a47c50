package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * On back, asks for confirmation only when there is unsaved input.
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
    if (AddGirlTopicActivity.hasUnsavedInput(this.activity))
      AddGirlTopicActivity.showExitConfirmDialog(this.activity);
  }
}
