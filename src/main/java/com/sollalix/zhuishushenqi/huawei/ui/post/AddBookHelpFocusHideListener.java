/*
 * Hides the activity's tools panel when the watched view gains focus; losing focus leaves the
 * panel as it is.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class AddBookHelpFocusHideListener
  implements View.OnFocusChangeListener
{
  private AddBookHelpActivity activity;

  AddBookHelpFocusHideListener(AddBookHelpActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.toolsLayout.setVisibility(View.GONE);
    }
  }
}
