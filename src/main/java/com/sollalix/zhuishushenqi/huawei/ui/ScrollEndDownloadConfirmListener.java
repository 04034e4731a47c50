/*
 * Confirm button of the scroll-style end page's advert download dialog. It opens the advert for
 * the stored view and records the download against the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;
import android.view.View;

final class ScrollEndDownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  private ReaderScrollEndPageActivity activity;
  private View view;

  ScrollEndDownloadConfirmListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity, View paramView)
  {
    this.activity = paramReaderScrollEndPageActivity;
    this.view = paramView;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.activity.advert.onAdClick(this.view);
    this.activity.advert.recordDownload(this.activity.activity);
  }
}
