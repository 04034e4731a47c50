/*
 * Handles the camera button on the book-help compose screen. A user with no account gets a login
 * toast and the login screen. A signed-in user has the keyboard hidden and a camera app launched
 * with a file to write into. The file name and its Uri are stored on the activity so they are
 * still there when the result returns under request code 889.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.Date;

final class AddBookHelpCaptureClickListener
  implements View.OnClickListener
{
  private AddBookHelpActivity activity;

  AddBookHelpCaptureClickListener(AddBookHelpActivity activity)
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
      Intent localIntent = new Intent("android.media.action.IMAGE_CAPTURE");
      // The name is the formatted current time plus ".jpg", and the file sits under
      // AppConstants.IMAGE_DIR.
      this.activity.captureFileName = (TimeUtil.formatDate(new Date(System.currentTimeMillis())) + ".jpg");
      File localFile = new File(AppConstants.IMAGE_DIR + this.activity.captureFileName);
      this.activity.captureUri = Uri.fromFile(localFile);
      localIntent.putExtra("output", this.activity.captureUri);
      this.activity.startActivityForResult(localIntent, 889);
    }
  }
}
