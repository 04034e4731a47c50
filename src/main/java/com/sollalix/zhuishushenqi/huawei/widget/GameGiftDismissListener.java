/*
 * Closes the gift action dialog on click and then runs a private step of the gift item view; the
 * dialog is always dismissed before that step runs.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.view.ActionDialog;

final class GameGiftDismissListener
  implements View.OnClickListener
{
  private GameGiftItemView giftView;
  private ActionDialog dialog;

  GameGiftDismissListener(GameGiftItemView paramGameGiftItemView, ActionDialog paramActionDialog)
  {
    this.giftView = paramGameGiftItemView;
    this.dialog = paramActionDialog;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    GameGiftItemView.access$3600(this.giftView);
  }
}
