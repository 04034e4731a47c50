/*
 * Click handler for the sixth read-mode button. It selects only button 6, sets read mode 6 in the
 * settings and refreshes the reader view. It does not touch MyApplication.readMode and posts no
 * ReadModeEvent.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderModeClickListener6 implements View.OnClickListener {

	private SettingWidget widget;

	ReaderModeClickListener6(SettingWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View view) {
		widget.modeButton1.setSelected(false);
		widget.modeButton2.setSelected(false);
		widget.modeButton3.setSelected(false);
		widget.modeButton4.setSelected(false);
		widget.modeButton5.setSelected(false);
		widget.modeButton6.setSelected(true);
		widget.modeButton7.setSelected(false);
		widget.modeButton8.setSelected(false);
		widget.modeButton9.setSelected(false);
		widget.modeButton10.setSelected(false);
		widget.settings.setReadMode(6);
		widget.readerView.refresh();
	}
}
