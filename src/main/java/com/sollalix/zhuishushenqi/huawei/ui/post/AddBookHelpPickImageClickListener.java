/*
 * Handles the gallery button. With no logged-in account it shows a login toast and opens the login
 * screen. Otherwise it hides any open keyboard and asks a picker app for an image, and the result
 * returns to the activity under request code 888.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class AddBookHelpPickImageClickListener
  implements View.OnClickListener
{
  private AddBookHelpActivity activity;

  AddBookHelpPickImageClickListener(AddBookHelpActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View paramView)
  {
    if (UserSession.getAccount() == null)
    {
      ActivityStack.showToast(this.activity, "亲,发图需要先登录哦...");
      this.activity.startActivity(AuthLoginActivity.createIntent(this.activity));
    }
    else
    {
      if (this.activity.inputMethodManager.isActive())
        this.activity.inputMethodManager.hideSoftInputFromWindow(this.activity.contentEdit.getWindowToken(), 0);
      Intent localIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      localIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
      this.activity.startActivityForResult(localIntent, 888);
    }
  }
}
