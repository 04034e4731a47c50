/*
 * Receives the result of a portrait image load and puts either the loaded bitmap or a default
 * image into the portrait view's avatar.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.graphics.Bitmap;

final class UserInfoPortraitListener
  implements com.nostra13.universalimageloader.core.d.a_2
{
  private UserInfoPortraitView portraitView;

  UserInfoPortraitListener(UserInfoPortraitView paramUserInfoPortraitView)
  {
    this.portraitView = paramUserInfoPortraitView;
  }

  public final void b()
  {
  }

  public final void a(Bitmap paramBitmap)
  {
    // no avatar (a new account's): the default portrait, as the user centre shows it
    if (paramBitmap == null) {
      // A null bitmap falls back to the bundled default avatar drawable and stops here.
      this.portraitView.avatarView.setImageResource(com.sollalix.zhuishushenqi.huawei.R.drawable.avatar_default);
      return;
    }
    // A loaded bitmap is first passed through a helper, and the helper's result is what the avatar
    // shows.
    this.portraitView.avatarView.setImageBitmap(com.arcsoft.hpay100.b.c.a(paramBitmap));
  }
}
