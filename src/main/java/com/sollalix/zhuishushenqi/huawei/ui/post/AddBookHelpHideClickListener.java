/*
 * On click, hides the soft keyboard through the content field's window token and collapses the
 * tools panel, the same two steps taken when focus is lost.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class AddBookHelpHideClickListener
  implements View.OnClickListener
{
  private AddBookHelpActivity activity;

  AddBookHelpHideClickListener(AddBookHelpActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.contentEdit.getWindowToken(), 0);
    this.activity.toolsLayout.setVisibility(View.GONE);
  }
}
