/*
 * Layout-change listener that closes the settings widget each time ReaderThemeUtil reports a
 * layout change.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class SettingCloseListener implements ReaderThemeUtil.OnLayoutChangedListener {

	private SettingWidget widget;

	SettingCloseListener(SettingWidget widget) {
		this.widget = widget;
	}

	@Override
	public final void onLayoutChanged() {
		widget.close();
	}
}
