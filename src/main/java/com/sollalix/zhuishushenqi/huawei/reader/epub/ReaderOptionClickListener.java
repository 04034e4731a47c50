package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.content.DialogInterface;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.user.UserFollowWeixinActivity;

final class ReaderOptionClickListener implements DialogInterface.OnClickListener {
	
	private ReaderThemeManager owner;

	ReaderOptionClickListener(ReaderThemeManager owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent;

		// 0 asks for the reading error to report, and 1 opens the follow screen. Any other index only dismisses.
		switch (which) {
		case 0:
			ReaderThemeManager.showReaderErrorDialog(owner);
			break;
		case 1:
			intent = UserFollowWeixinActivity.createIntent(
					owner.context, "阅读界面");
			owner.context.startActivity(intent);
			break;
		}

		// The dialog is dismissed for every choice.
		dialog.dismiss();
	}

}
