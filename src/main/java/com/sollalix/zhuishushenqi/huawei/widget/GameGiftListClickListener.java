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
    Activity localActivity = (Activity)this.giftView.getContext();
    Intent localIntent = GameGiftListActivity.createIntent(localActivity, this.root, this.giftView.listType);
    localIntent.putExtra("title", "");
    localActivity.startActivity(localIntent);
  }
}
