package com.sollalix.zhuishushenqi.huawei.ui.post;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * On back, asks for confirmation only when there is unsaved input.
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
    if (AddGamePostActivity.hasUnsavedInput(this.activity))
      AddGamePostActivity.showExitConfirmDialog(this.activity);
  }
}
