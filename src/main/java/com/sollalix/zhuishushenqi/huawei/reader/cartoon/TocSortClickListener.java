/*
 * Toggles the table of contents between the order from getChapterLinks and the one from
 * getSortedChapterLinks. It swaps the sort icon, flips sortDown, and scrolls the list and seek bar
 * back to the current chapter. It then passes the new flag, with the key IsTocSortDown and the
 * application, to a helper call.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class TocSortClickListener
  implements View.OnClickListener
{
  private CartoonReaderTocDialog dialog;
  
  TocSortClickListener(CartoonReaderTocDialog dialog)
  {
    this.dialog = dialog;
  }
  
  @Override
  public final void onClick(View view)
  {
    // sortDown is a Boolean unboxed here, so it must not be null. It still holds the old state
    // until the flip below.
    if (this.dialog.sortDown)
    {
      this.dialog.adapter.setItems(this.dialog.getChapterLinks());
      this.dialog.adapter.notifyDataSetChanged();
      this.dialog.sortButton.setBackgroundResource(R.drawable.toc_sort_up);
      AnalyticsTracker.trackReaderRecord(this.dialog.getActivity(), "");
    }
    else
    {
      this.dialog.adapter.setItems(this.dialog.getSortedChapterLinks());
      this.dialog.adapter.notifyDataSetChanged();
      this.dialog.sortButton.setBackgroundResource(R.drawable.toc_sort_down);
      AnalyticsTracker.trackReaderRecord(this.dialog.getActivity(), "");
    }
    this.dialog.sortDown = !this.dialog.sortDown;
    if (this.dialog.tocSource != null)
    {
      int index = this.dialog.currentIndex;
      // An index of -1 means there is no current chapter, so the list goes to the top.
      if (index == -1)
      {
        this.dialog.tocList.setSelection(0);
      }
      else if (this.dialog.sortDown)
      {
        // In the sorted order the list row comes from reverseIndex, while the seek bar takes the
        // raw index.
        this.dialog.tocList.setSelection(Math.max(this.dialog.reverseIndex(index) - 4, 0));
        this.dialog.progressSeek.setProgress(Math.max(index, 0));
      }
      else
      {
        // Example: index 10 selects item 6 and sets the progress to reverseIndex(10). Index 2
        // clamps to item 0.
        this.dialog.tocList.setSelection(Math.max(index - 4, 0));
        this.dialog.progressSeek.setProgress(Math.max(this.dialog.reverseIndex(index), 0));
      }
    }
    com.arcsoft.hpay100.b.c.b(MyApplication.getInstance(), "IsTocSortDown", this.dialog.sortDown.booleanValue());
  }
}
