/*
 * On click, shows the gift dialog for the text captured at construction; the text is fixed for
 * each listener instance.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.view.View;

final class GameGiftLinkListener
  implements View.OnClickListener
{
  private GameGiftItemView giftView;
  private String text;

  GameGiftLinkListener(GameGiftItemView paramGameGiftItemView, String paramString)
  {
    this.giftView = paramGameGiftItemView;
    this.text = paramString;
  }

  public final void onClick(View paramView)
  {
    this.giftView.showGiftDialog(this.text);
  }
}
