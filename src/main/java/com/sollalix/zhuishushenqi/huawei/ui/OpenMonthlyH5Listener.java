/*
 * On click, replaces the monthly-open success screen with a web page for AppConstants.MONTHLY_URL,
 * shown in H5ActionbarWebViewActivity.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5ActionbarWebViewActivity;

final class OpenMonthlyH5Listener
  implements View.OnClickListener
{
  private OPenMonthlySuccessActivity activity;

  OpenMonthlyH5Listener(OPenMonthlySuccessActivity paramOPenMonthlySuccessActivity)
  {
    this.activity = paramOPenMonthlySuccessActivity;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = H5ActionbarWebViewActivity.createIntent(this.activity, "", AppConstants.MONTHLY_URL);
    this.activity.startActivity(localIntent);
    // Finishing after startActivity drops the success screen from the back stack, so back from the
    // web page skips it.
    this.activity.finish();
  }
}
