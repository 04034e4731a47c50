/*
 * Confirm handler for an app download prompt on the reader end page. It dismisses the dialog,
 * builds an AppItem from the stored name and download link, and starts an AppDownloadTask for it.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.AppDownloadTask;

final class ReaderEndAppDownloadListener
  implements DialogInterface.OnClickListener
{
  private ReaderEndPageBaseActivity activity;
  private String name;
  private String downloadLink;

  ReaderEndAppDownloadListener(ReaderEndPageBaseActivity paramReaderEndPageBaseActivity, String paramString1, String paramString2)
  {
    this.activity = paramReaderEndPageBaseActivity;
    this.name = paramString1;
    this.downloadLink = paramString2;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    AppItem app = new AppItem();
    app.setName(this.name);
    app.setDownload_link(this.downloadLink);
    new AppDownloadTask(this.activity.activity, app).start();
    // The same name serves as the item name and as the label of the app-recommend analytics event.
    AnalyticsTracker.trackAppRecommendClick(this.activity.activity, this.name);
  }
}
