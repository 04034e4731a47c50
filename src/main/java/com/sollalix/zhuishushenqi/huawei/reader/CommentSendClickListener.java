/*
 * Sends the typed comment when the send button is tapped, but only for a signed-in account whose
 * reply passes checkReplyLength.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommentSendClickListener
        implements View.OnClickListener {
    private ChapterCommentDialog dialog;
	private TextView input;

    CommentSendClickListener(ChapterCommentDialog dialog, TextView input) {
        this.dialog = dialog;
		this.input = input;
    }

	public final void onClick(View paramView) {
		Account account = UserSession.getAccount(this.dialog.getActivity());
		// A null account or a failed length check makes the tap do nothing. The text is read only
		// after both checks pass.
		if (account != null && ChapterCommentDialog.checkReplyLength(this.dialog)) {
			String inputTxt = this.input.getText().toString();
			// clearLoading is called with true here, while every result callback calls it with
			// false.
			ChapterCommentDialog.clearLoading(this.dialog, true);
			ChapterCommentDialog.sendComment(this.dialog, account, inputTxt);
		}

	}
}
