/*
 * Reloads the question on the host question detail activity by calling its loadQuestion when this
 * runnable runs.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

/*
 * 重新加载问题详情
 */
final class ActivityResultRunnable implements Runnable {
	ActivityResultRunnable(NewBookHelpQuestionDetailActivity activity) {
		this.owner = activity;
	}

	@Override
	public final void run() {
		owner.loadQuestion();
	}

	private NewBookHelpQuestionDetailActivity owner;
}
