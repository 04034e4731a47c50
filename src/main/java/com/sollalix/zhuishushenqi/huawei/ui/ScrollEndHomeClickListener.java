/*
 * Menu action that dismisses the popup, then finishes activities on the ActivityStack until it
 * reaches HomeActivity.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ScrollEndHomeClickListener
  implements View.OnClickListener
{
  private ReaderScrollEndPageActivity activity;

  ScrollEndHomeClickListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity)
  {
    this.activity = paramReaderScrollEndPageActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.menuPopup.dismiss();
    ActivityStack.getInstance().finishUntil(HomeActivity.class);
  }
}
