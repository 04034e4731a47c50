/*
 * Focus handler for AddVoteActivity's content editor that keeps the edit layout in step with
 * focus: gaining focus may show it, while losing focus hides both keyboard and layout.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.LogUtil;

final class ContentFocusChangeListener implements View.OnFocusChangeListener {
	ContentFocusChangeListener(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			LogUtil.error("Alex", "正文栏获取焦点显示小键盘和编辑布局imm.isActive() = "
					+ activity.inputMethodManager.isActive());
			// On gaining focus, the layout becomes VISIBLE only if the input method is already
			// active.
			if (activity.inputMethodManager.isActive())
				activity.editLayout.setVisibility(View.VISIBLE);
		} else {
			LogUtil.error("Alex", "正文栏失去焦点显示小键盘和编辑布局");
			// The keyboard is hidden here whether or not the input method is active, unlike the
			// check in the gain branch.
			activity.inputMethodManager.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
			activity.editLayout.setVisibility(View.GONE);
		}
	}

	private AddVoteActivity activity;
}
