/*
 * Focus handler for AddVoteActivity's title field that hides the edit layout when the title gains
 * focus, while losing focus leaves the layout as other handlers set it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.LogUtil;

final class TitleFocusChangeListener implements View.OnFocusChangeListener {
	TitleFocusChangeListener(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			activity.editLayout.setVisibility(View.GONE);
			LogUtil.error("Alex", "标题栏获取焦点,隐藏图片插入按钮!");
		}
	}

	private AddVoteActivity activity;
}
