/*
 * Publish button handler: dismisses the confirm dialog, reads the trimmed title and content from
 * AddReviewContentActivity, and starts a PublishReviewTask.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.Dialog;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class PublishClickListener implements View.OnClickListener {
	PublishClickListener(
			AddReviewContentActivity activity,
			Dialog dialog, String bookId) {
		this.activity = activity;
		this.dialog = dialog;
		this.bookId = bookId;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
		String title = activity.titleInput.getText().toString().trim();
		String content = activity.contentInput.getText().toString().trim();
		AddReviewContentActivity.PublishReviewTask task = activity.new PublishReviewTask(activity, R.string.post_publish_loading);
		// The task takes positional parameters: 0 book id, 1 target id, 2 title, 3 content, 4
		// rating as text, and this order must match what PublishReviewTask reads.
		String[] params = new String[5];
		params[0] = bookId;
		params[1] = activity.targetId;
		params[2] = title;
		params[3] = content;
		params[4] = String.valueOf(activity.rating);
		task.start(params);
	}

	private Dialog dialog;
	private String bookId;
	private AddReviewContentActivity activity;
}
