/*
 * Keyboard visibility callback for AddVoteActivity that ties the edit layout to the soft keyboard:
 * a hidden keyboard always sets it GONE.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import com.sollalix.zhuishushenqi.huawei.util.LogUtil;
import com.sollalix.zhuishushenqi.huawei.util.KeyboardWatcher.KeyboardVisibilityCallback;

final class ContentFocusCallback implements KeyboardVisibilityCallback {
	ContentFocusCallback(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onKeyboardHidden() {
		LogUtil.error("Alex", "BBBB正文栏隐藏小键盘和编辑布局");
		activity.editLayout.setVisibility(View.GONE);
	}

	@Override
	public final void onKeyboardShown() {
		// A keyboard that opens while another field has focus leaves the layout as it is.
		if (activity.contentEdit.isFocused()) {
			LogUtil.error("Alex", "AAAA正文栏显示小键盘和编辑布局");
			activity.editLayout.setVisibility(View.VISIBLE);
		}
	}

	private AddVoteActivity activity;
}
