/*
 * Handles the share-to-remove-ads button. With no current user it opens the login screen.
 * Otherwise it shows the share dialog. Either way it logs share_remove_btn_click with the
 * entrance_type extra of the launching intent, which is null if that extra is absent.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class ShareRemoveAdLoginListener
  implements View.OnClickListener
{
  private ShareRemoveAdActivity activity;

  ShareRemoveAdLoginListener(ShareRemoveAdActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    if (UserSession.getCurrentUser() == null)
      this.activity.startActivity(AuthLoginActivity.createIntent(this.activity));
    else
      ShareRemoveAdActivity.showShareDialog(this.activity);
    String str = this.activity.getIntent().getStringExtra("entrance_type");
    com.umeng.a.b_2.a(this.activity, "share_remove_btn_click", str);
  }
}
