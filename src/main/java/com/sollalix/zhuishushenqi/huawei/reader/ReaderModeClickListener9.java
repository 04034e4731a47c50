/*
 * Click handler for the ninth read-mode button. It selects button 9 alone, passes read mode 9 to
 * the settings and refreshes the reader view. Unlike modes 1 to 5, it leaves
 * MyApplication.readMode unchanged and posts no event.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderModeClickListener9 implements View.OnClickListener {

	private SettingWidget widget;

	ReaderModeClickListener9(SettingWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View view) {
		this.widget.modeButton1.setSelected(false);
		this.widget.modeButton2.setSelected(false);
		this.widget.modeButton3.setSelected(false);
		this.widget.modeButton4.setSelected(false);
		this.widget.modeButton5.setSelected(false);
		this.widget.modeButton6.setSelected(false);
		this.widget.modeButton7.setSelected(false);
		this.widget.modeButton8.setSelected(false);
		this.widget.modeButton9.setSelected(true);
		this.widget.modeButton10.setSelected(false);
		this.widget.settings.setReadMode(9);
		this.widget.readerView.refresh();
	}
}
