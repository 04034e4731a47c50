package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.util.KeyboardWatcher;
import com.sollalix.zhuishushenqi.huawei.util.LogUtil;

final class AddAnswerSoftwareDiskListener implements KeyboardWatcher.KeyboardVisibilityCallback {
	private AddAnswerActivity activity;
	AddAnswerSoftwareDiskListener(AddAnswerActivity a) {
		this.activity = a;
	}
	@Override
	public final void onKeyboardShown() {
		LogUtil.error("Morgan", "软件盘打开");
		// The book container shows only while the soft keyboard is up.
		this.activity.bookContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onKeyboardHidden() {
		LogUtil.error("Morgan", "软件盘关闭");
		// The container disappears again when the keyboard closes.
		this.activity.bookContainer.setVisibility(View.GONE);
	}
}
