/*
 * Collapses the description view to four lines when it has more, showing the arrow and attaching a
 * DescToggleClickListener; with four lines or fewer the arrow is hidden.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 问题描述展开
 */
final class EmptyDescPostRunnable implements Runnable {
	EmptyDescPostRunnable(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// 超过四行时折叠, 点击可展开
		if (owner.descView.getLineCount() > 4) {
			owner.descView.setMaxLines(4);
			owner.descArrow.setVisibility(View.VISIBLE);
			// The toggle listener reaches descView and descArrow through this runnable's
			// package-visible owner field.
			owner.descView.setOnClickListener(new DescToggleClickListener(this));
		} else {
			owner.descArrow.setVisibility(View.GONE);
		}
	}

	/** 宿主对象 */
	final NewBookHelpQuestionDetailActivity owner;
}
