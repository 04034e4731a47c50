/*
 * Handles the play button of a gift dialog: it closes the dialog, copies the captured text to the
 * clipboard, shows a toast, then launches the game. Micro games start through launchMicroGame and
 * are logged as a micro_game_play_click event with the game name; other games are launched by
 * their Android package name.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.view.ActionDialog;

final class GameGiftPlayListener
  implements View.OnClickListener
{
  private GameGiftItemView giftView;
  private ActionDialog dialog;
  private String gameName;

  GameGiftPlayListener(GameGiftItemView paramGameGiftItemView, ActionDialog paramActionDialog, String paramString)
  {
    this.giftView = paramGameGiftItemView;
    this.dialog = paramActionDialog;
    this.gameName = paramString;
  }

  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    Context localContext1 = this.giftView.getContext();
    String str = this.gameName;
    // The clipboard copy and the toast run on both paths, before either launch.
    UserSession.copyToClipboard(localContext1, str);
    Context localContext2 = this.giftView.getContext();
    // The cast requires the gift view's context to be an Activity.
    ActivityStack.showToast((Activity)localContext2, "");
    if (this.giftView.isMicroGame)
    {
      Context localContext4 = this.giftView.getContext();
      UserSession.launchMicroGame(localContext4, this.giftView.gift.game);
      Context localContext5 = this.giftView.getContext();
      com.umeng.a.b_2.a(localContext5, "micro_game_play_click", this.giftView.gift.game.getName());
      // Returns early so a micro game is never also launched as an app.
      return;
    }
    Context localContext3 = this.giftView.getContext();
    String str2 = this.giftView.gift.game.getAndroidPackageName();
    UserSession.launchApp(localContext3, str2);
  }
}
