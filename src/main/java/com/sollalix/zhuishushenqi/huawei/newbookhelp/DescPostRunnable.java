/*
 * Collapses the header description to four lines when it has more, showing the arrow and attaching
 * a toggle listener; with four lines or fewer the arrow is hidden.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 问题描述展开
 */
final class DescPostRunnable implements Runnable {
	DescPostRunnable(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// 超过四行时折叠, 点击可展开
		if (owner.headerDesc.getLineCount() > 4) {
			owner.headerDesc.setMaxLines(4);
			owner.headerDescArrow.setVisibility(View.VISIBLE);
			// The toggle listener reaches headerDesc and headerDescArrow through this runnable's
			// package-visible owner field.
			owner.headerDesc.setOnClickListener(new HeaderDescToggleClickListener(this));
		} else {
			owner.headerDescArrow.setVisibility(View.GONE);
		}
	}

	/** 宿主对象 */
	final NewBookHelpQuestionDetailActivity owner;
}
