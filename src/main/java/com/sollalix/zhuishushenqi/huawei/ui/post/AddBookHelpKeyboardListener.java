/*
 * Reacts to keyboard visibility reported by KeyboardStateWatcher. The tools panel appears only
 * when the keyboard opens while the content field has focus, and it disappears whenever the
 * keyboard closes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.util.KeyboardStateWatcher.KeyboardVisibilityCallback;

final class AddBookHelpKeyboardListener
  implements KeyboardVisibilityCallback
{
  private AddBookHelpActivity activity;

  AddBookHelpKeyboardListener(AddBookHelpActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onKeyboardShown()
  {
    if (this.activity.contentEdit.isFocused())
      this.activity.toolsLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onKeyboardHidden()
  {
    this.activity.toolsLayout.setVisibility(View.GONE);
  }
}
