package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

/** Turns the toc's order round (kept as "IsTocSortDown"). */
final class SortClickListener implements View.OnClickListener {
	private final EpubReaderTocDialog dialog;

	SortClickListener(EpubReaderTocDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.sortDown = !dialog.sortDown;
		com.arcsoft.hpay100.b.c.b(dialog.getActivity(), "IsTocSortDown", (boolean) dialog.sortDown);
		dialog.sortButton.setBackgroundResource(dialog.sortDown ? R.drawable.toc_sort_down : R.drawable.toc_sort_up);
		dialog.adapter.setItems(dialog.sortDown ? dialog.getSortedChapters() : dialog.getChapters());
		dialog.listView.setSelection(0);
	}
}
