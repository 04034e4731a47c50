/*
 * Closes the question detail screen by finishing the host activity, which returns to the previous
 * screen on the back stack.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

/*
 * 返回上一级页面
 */
final class BackClickListener implements View.OnClickListener {
	BackClickListener(NewBookHelpQuestionDetailActivity owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		owner.finish();
	}

	private NewBookHelpQuestionDetailActivity owner;
}
