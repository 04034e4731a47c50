/*
 * Forwards a click on a gift item straight to the item view's onItemClicked, ignoring which view
 * was clicked.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.view.View;

final class GameGiftItemClickListener
  implements View.OnClickListener
{
  private GameGiftItemView giftView;

  GameGiftItemClickListener(GameGiftItemView paramGameGiftItemView)
  {
    this.giftView = paramGameGiftItemView;
  }

  public final void onClick(View paramView)
  {
    this.giftView.onItemClicked();
  }
}
