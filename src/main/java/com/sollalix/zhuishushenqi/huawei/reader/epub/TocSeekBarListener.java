package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.widget.SeekBar;

/** The toc's seek bar moves the list (its top at the bar's top) unless the list is scrolling itself. */
final class TocSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	private final EpubReaderTocDialog dialog;

	TocSeekBarListener(EpubReaderTocDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (!dialog.scrolling) {
			dialog.listView.setSelection(Math.max(0, seekBar.getMax() - progress - 4));
		}
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
