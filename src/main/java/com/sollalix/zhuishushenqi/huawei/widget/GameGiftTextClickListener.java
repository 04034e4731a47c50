/*
 * Opens the gift dialog with a fixed text bound at construction whenever the view it is attached
 * to is clicked.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.view.View;

final class GameGiftTextClickListener
  implements View.OnClickListener
{
  private GameGiftItemView giftView;
  private String text;

  GameGiftTextClickListener(GameGiftItemView paramGameGiftItemView, String paramString)
  {
    this.giftView = paramGameGiftItemView;
    this.text = paramString;
  }

  public final void onClick(View paramView)
  {
    this.giftView.showGiftDialog(this.text);
  }
}
