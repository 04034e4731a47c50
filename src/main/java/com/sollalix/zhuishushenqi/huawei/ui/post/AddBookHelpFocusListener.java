/*
 * Keeps the tools panel and soft keyboard in step with focus. Gaining focus toggles the keyboard
 * and shows the panel. Losing it hides the keyboard through the content field's window token and
 * hides the panel.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class AddBookHelpFocusListener
  implements View.OnFocusChangeListener
{
  private AddBookHelpActivity activity;

  AddBookHelpFocusListener(AddBookHelpActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View paramView, boolean paramBoolean)
  {
    if (paramBoolean)
    {
      this.activity.inputMethodManager.toggleSoftInput(0, 2);
      this.activity.toolsLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.contentEdit.getWindowToken(), 0);
      this.activity.toolsLayout.setVisibility(View.GONE);
    }
  }
}
