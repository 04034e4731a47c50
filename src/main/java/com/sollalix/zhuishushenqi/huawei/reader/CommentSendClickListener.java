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
		Account account = UserSession.getUserId(this.dialog.getActivity());
		if (account != null && ChapterCommentDialog.access$4600(this.dialog)) {
			String inputTxt = this.input.getText().toString();
			ChapterCommentDialog.access$3800(this.dialog, true);
			ChapterCommentDialog.access$3700(this.dialog, account, inputTxt);
		}

	}
}
