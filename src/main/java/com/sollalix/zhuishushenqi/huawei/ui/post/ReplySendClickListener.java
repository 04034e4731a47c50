/*
 * Sends a reply when the send button is tapped. It passes the reply target captured at
 * construction, together with the edit text's contents read at click time, to the activity's
 * sendReply.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.EditText;

import com.sollalix.zhuishushenqi.huawei.model.ReplyeeInfo;

final class ReplySendClickListener implements View.OnClickListener {
	private AbsPostActivity activity;
	private ReplyeeInfo replyeeInfo;
	private EditText editText;

	ReplySendClickListener(AbsPostActivity activity, ReplyeeInfo replyeeInfo,
			EditText editText) {
		this.activity = activity;
		this.replyeeInfo = replyeeInfo;
		this.editText = editText;
	}

	@Override
	public final void onClick(View v) {
		activity.sendReply(replyeeInfo, editText.getText().toString());
	}
}
