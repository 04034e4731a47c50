/*
 * Runs a search when the keyboard's editor action fires, unless the trimmed input is empty, for
 * example two spaces, in which case a toast is shown instead.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.view.KeyEvent;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class SearchEditorActionListener
  implements TextView.OnEditorActionListener
{
  private NewSearchActivity activity;

  SearchEditorActionListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    if (this.activity.searchInput.getText().toString().trim().equals(""))
      ActivityStack.showToast(this.activity, "请输入要搜索的关键字");
    else
    {
      this.activity.hideSelectWordLayout(true);
      this.activity.doSearch(true);
    }
    // Returns true in both cases, so the action is consumed even when no search ran.
    return true;
  }
}
