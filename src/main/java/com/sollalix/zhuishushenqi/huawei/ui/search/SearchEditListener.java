/*
 * Marks the next text change as user input; SearchTextWatcher reads this flag and clears it after
 * every change.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.widget.SearchEditText;

final class SearchEditListener
  implements SearchEditText.OnUserInputListener
{
  private NewSearchActivity activity;

  SearchEditListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onUserInput()
  {
    this.activity.userInput = true;
  }
}
