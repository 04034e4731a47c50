/*
 * Click handler for the third read-mode button in the settings widget. It marks button 3 selected
 * and clears the other nine, stores read mode 3 in the widget's settings and redraws the reader
 * view. It also sets MyApplication.readMode to 3 and posts a ReadModeEvent on the EventBus.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ReadModeEvent;

final class ReaderModeClickListener3 implements View.OnClickListener {

	private SettingWidget widget;

	ReaderModeClickListener3(SettingWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onClick(View view) {
		widget.modeButton1.setSelected(false);
		widget.modeButton2.setSelected(false);
		widget.modeButton3.setSelected(true);
		widget.modeButton4.setSelected(false);
		widget.modeButton5.setSelected(false);
		widget.modeButton6.setSelected(false);
		widget.modeButton7.setSelected(false);
		widget.modeButton8.setSelected(false);
		widget.modeButton9.setSelected(false);
		widget.modeButton10.setSelected(false);
		widget.settings.setReadMode(3);
		widget.readerView.refresh();
		MyApplication.readMode = 3;
		// A failure while posting the event is only printed, so the selection and mode set above
		// are not undone.
		try {
			EventBus.getDefault().post(new ReadModeEvent());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
