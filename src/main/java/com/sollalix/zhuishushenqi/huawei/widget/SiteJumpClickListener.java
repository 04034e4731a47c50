/*
 * Opens a URL in an external viewer when the dialog's confirm button is tapped, logging a visit
 * event first.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

final class SiteJumpClickListener
  implements DialogInterface.OnClickListener
{
  private String url;
  private Context context;

  SiteJumpClickListener(SiteJumpDialog paramSiteJumpDialog, String paramString, Context paramContext)
  {
    this.url = paramString;
    this.context = paramContext;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // A null or empty URL does nothing at all: neither the event nor the intent is sent.
    if (!TextUtils.isEmpty(this.url))
    {
      com.umeng.a.b_2.a(this.context, "visit_17k_webpage");
      // An ACTION_VIEW intent with the parsed URI lets the system choose the app that handles the
      // link.
      Intent intent = new Intent("android.intent.action.VIEW");
      Uri uri = Uri.parse(this.url);
      intent.setData(uri);
      this.context.startActivity(intent);
    }
  }
}
