/*
 * Scrolls the table-of-contents list when its seek bar changes, unless TocScrollListener has
 * flagged the list as moving.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.widget.SeekBar;

final class TocSeekBarListener
  implements SeekBar.OnSeekBarChangeListener
{
  private CartoonReaderTocDialog dialog;
  
  TocSeekBarListener(CartoonReaderTocDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    if (this.dialog.sortDown)
    {
      // This is the inverse of TocScrollListener's mapping, four rows higher: with a max of 100,
      // progress 70 selects item 26. Progress 0 does nothing.
      if ((progress != 0) && (progress != seekBar.getMax()) && (!this.dialog.pendingRefresh))
        this.dialog.tocList.setSelection(this.dialog.progressSeek.getMax() - progress - 4);
    }
    else if ((progress != 0) && (progress != seekBar.getMax()) && (!this.dialog.pendingRefresh))
    {
      this.dialog.tocList.setSelection(this.dialog.progressSeek.getMax() - progress - 4);
    }
    // Progress at the maximum jumps the list to the first item.
    if ((progress == seekBar.getMax()) && (!this.dialog.pendingRefresh))
      this.dialog.tocList.setSelection(0);
  }
  
  @Override
  public final void onStartTrackingTouch(SeekBar seekBar)
  {
  }
  
  @Override
  public final void onStopTrackingTouch(SeekBar seekBar)
  {
  }
}
