/*
 * Keeps EpubReaderTocDialog's scrolling flag and seek bar in step with its list. Any non-idle
 * scroll state sets scrolling, and each scroll sets progress to the item count minus the first
 * visible row.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.widget.AbsListView;

final class TocScrollListener implements AbsListView.OnScrollListener {
	
	private EpubReaderTocDialog dialog;

	TocScrollListener(EpubReaderTocDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == SCROLL_STATE_IDLE) {
			dialog.scrolling = false;
		} else {
			dialog.scrolling = true;
		}
	}

	@Override
	public final void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
		// The top and bottom positions leave the bar unchanged. Elsewhere, in either sort order,
		// 100 items with row 30 first give progress 70.
		if (dialog.sortDown) {
			if (firstVisibleItem == 0 || firstVisibleItem == totalItemCount - visibleItemCount)
				return;
			else
				dialog.progressSeekBar.setProgress(totalItemCount - firstVisibleItem);
		} else {
			if (firstVisibleItem == 0 || firstVisibleItem == totalItemCount - visibleItemCount)
				return;
			else
				dialog.progressSeekBar.setProgress(totalItemCount - firstVisibleItem);
		}
	}
}
