/*
 * Opens the detail screen for one game when its item view is clicked. The intent is built from the
 * view's context and the game's id and started through that same context.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Game;
import com.sollalix.zhuishushenqi.huawei.ui.game.GameDetailActivity;

final class GameDetailClickListener
  implements View.OnClickListener
{
  private GameLayoutItemView layoutView;
  private Game game;

  /**
   * The game is captured at construction, so showing a different game requires a new listener.
   */
  GameDetailClickListener(GameLayoutItemView paramGameLayoutItemView, Game paramGame)
  {
    this.layoutView = paramGameLayoutItemView;
    this.game = paramGame;
  }

  public final void onClick(View paramView)
  {
    Context context = this.layoutView.getContext();
    Intent intent = GameDetailActivity.createIntent(this.layoutView.getContext(), this.game.get_id());
    context.startActivity(intent);
  }
}
