/*
 * On a theme change, reapplies full-screen mode unless ReaderThemeManager is previewing. It then
 * updates the theme of every non-null page binder, applies the selected theme to the activity and
 * refreshes the layout, in that order.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

/**
 * 刷新书籍页面内容
 */
final class ReaderRefreshListener implements ReaderThemeManager.OnThemeChangeListener {
	private ReaderActivity activity;

	ReaderRefreshListener(ReaderActivity readerActivity) {
		activity = readerActivity;
	}

	@Override
	public final void onThemeChanged(int selectedTheme) {
		if (!ReaderThemeManager.isPreviewing) {
			boolean isReaderFullScreen = com.arcsoft.hpay100.b.c.j(activity, "reader_opt_full_screen");
			activity.fullScreenHelper.setFullScreen(isReaderFullScreen);
		}

		// Empty binder slots are skipped.
		for (PageBinder binder : activity.pageBinders) {
			if (binder != null) {
				binder.updateTheme();
			}
		}

		ReaderActivity.applyTheme(activity, selectedTheme);

		activity.refreshLayout();
	}
}
