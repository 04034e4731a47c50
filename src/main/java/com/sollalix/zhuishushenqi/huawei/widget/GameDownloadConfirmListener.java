/*
 * Starts the game download on the wrapped button when a dialog button is tapped; the button
 * position is ignored.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.DialogInterface;

final class GameDownloadConfirmListener
  implements DialogInterface.OnClickListener
{
  private GameDownloadButton downloadButton;

  GameDownloadConfirmListener(GameDownloadButton paramGameDownloadButton)
  {
    this.downloadButton = paramGameDownloadButton;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.downloadButton.startDownload();
  }
}
