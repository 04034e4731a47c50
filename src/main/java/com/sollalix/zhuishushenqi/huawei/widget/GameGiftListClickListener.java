/*
 * Opens the gift list screen for one gift root and the gift view's list type when the view is
 * clicked.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.GameGiftRoot;
import com.sollalix.zhuishushenqi.huawei.ui.game.GameGiftListActivity;

final class GameGiftListClickListener
  implements View.OnClickListener
{
  private GameGiftView giftView;
  private GameGiftRoot root;

  GameGiftListClickListener(GameGiftView paramGameGiftView, GameGiftRoot paramGameGiftRoot)
  {
    this.giftView = paramGameGiftView;
    this.root = paramGameGiftRoot;
  }

  public final void onClick(View paramView)
  {
    // The cast requires the gift view to sit in an Activity context; any other context throws
    // ClassCastException.
    Activity activity = (Activity)this.giftView.getContext();
    Intent intent = GameGiftListActivity.createIntent(activity, this.root, this.giftView.listType);
    // Written after createIntent returns, so this value replaces any title extra that call may
    // have set.
    intent.putExtra("title", "");
    activity.startActivity(intent);
  }
}
