/*
 * Tapping the more button asks the host activity to show its more-options popup through
 * showMorePopup.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 显示更多选项
 */
final class EmptyMoreClickListener implements View.OnClickListener {
	EmptyMoreClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.showMorePopup();
	}

	private NewBookHelpQuestionDetailActivity owner;
}
