/*
 * Chooses a click action from the footer text view's current text. The binder's followWeixinText
 * opens UserFollowWeixinActivity. Text containing "VIP" opens the monthly payment page for
 * logged-in users, or the login screen otherwise. Any other text opens an intro game or web page
 * registered for the book, falling back to IntroGameInfoManager's getGameTypeTwo entry.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.db.IntroGame.IntroGameInfo;
import com.sollalix.zhuishushenqi.huawei.db.IntroGame.IntroGameInfoManager;
import com.sollalix.zhuishushenqi.huawei.ui.game.GameDetailActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.UserFollowWeixinActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.MonthlyPaymentNavigator;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.umeng.a.b_2;

import java.util.HashMap;

final class ReaderFooterClickListener
  implements View.OnClickListener
{
  private PageBinder binder;
  private TextView textView;

  ReaderFooterClickListener(PageBinder binder, TextView textView)
  {
    this.binder = binder;
    this.textView = textView;
  }

  public final void onClick(View view)
  {
    // The text is read at click time, so the action follows whatever the view currently shows.
    String str = textView.getText().toString();

    if ((str != null) && (str.equals(binder.followWeixinText)))
    {
      this.binder.activity.startActivity(new Intent(binder.activity, UserFollowWeixinActivity.class));
    }
    else if (str.contains("VIP"))
    {
      if (UserSession.isLoggedIn())
      {
        new MonthlyPaymentNavigator(this.binder.activity).openPaymentPage("reader");
        // Event "36" is logged with the user id, a null argument and the book id under "param1".
        HashMap<String, String> paramValues = new HashMap<String, String>();
        paramValues.put("param1", ((ReaderActivity)this.binder.activity).bookId);
        UserSession.logEvent(this.binder.activity, "36", UserSession.getUserId(), null, paramValues);
        AnalyticsTracker.trackNewOpenMonthCollectClick(this.binder.activity, "阅读页面社区提示文字开通包月");
      }
      else
      {
        // Logged-out users get the login screen and no event.
        this.binder.activity.startActivity(AuthLoginActivity.createIntent(this.binder.activity));
      }
    }
    else
    {
      String str2 = ((ReaderActivity)this.binder.activity).bookId;
      // A null book id makes the click do nothing.
      if (str2 != null) {
        // Info registered for this book takes priority. The general entry is used only when none
        // exists.
        if (IntroGameInfoManager.getInstance().hasGameInfo(str2))
        {
          b_2.a(this.binder.activity, "intro_game_click_read");
          IntroGameInfo localIntroGameInfo2 = IntroGameInfoManager.getInstance().getByBookId(str2);
          // A missing entry for the book opens nothing.
          if (localIntroGameInfo2 != null)
          {
            String str6 = localIntroGameInfo2.getGame_Id();
            String str7 = localIntroGameInfo2.getUrl();
            String str8 = localIntroGameInfo2.getDesc();
            // A game id wins over a URL. When both are empty, nothing opens.
            if (!TextUtils.isEmpty(str6))
            {
              this.binder.activity.startActivity(GameDetailActivity.createIntent(this.binder.activity, str6));
              b_2.a(this.binder.activity, "intro_game_click_read");
            }
            else if (!TextUtils.isEmpty(str7))
            {
              // buildIntent receives the description first and then the URL.
              this.binder.activity.startActivity(H5BaseWebViewActivity.buildIntent(this.binder.activity, str8, str7));
              b_2.a(this.binder.activity, "intro_ad_click_read");
            }
          }
        }
        else
        {
          IntroGameInfo localIntroGameInfo1 = IntroGameInfoManager.getInstance().getGameTypeTwo();
          // A null general entry leaves the click without effect.
          if (localIntroGameInfo1 != null)
          {
            String str3 = localIntroGameInfo1.getDesc();
            String str4 = localIntroGameInfo1.getUrl();
            String str5 = localIntroGameInfo1.getGame_Id();
            // The same precedence applies: game id first, then URL, then nothing.
            if (!TextUtils.isEmpty(str5))
            {
              this.binder.activity.startActivity(GameDetailActivity.createIntent(this.binder.activity, str5));
              b_2.a(this.binder.activity, "intro_game_click_read");
            }
            else if (!TextUtils.isEmpty(str4))
            {
              this.binder.activity.startActivity(H5BaseWebViewActivity.buildIntent(this.binder.activity, str3, str4));
              b_2.a(this.binder.activity, "intro_ad_click_read");
            }
          }
        }
      }
    }
  }
}
