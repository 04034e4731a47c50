/*
 * Click handler that opens the device gallery to pick an image for AddVoteActivity, sending
 * signed-out users to the login screen instead.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class PickImageClickListener implements View.OnClickListener {
	PickImageClickListener(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// A null account means no signed-in user, so a toast explains and the login activity
		// starts, and no picker is launched.
		if (UserSession.getAccount() == null) {
			ActivityStack.showToast(activity, "亲,发图需要先登录哦...");
			activity.startActivity(AuthLoginActivity.createIntent(activity));
			return;
		}
		if (activity.inputMethodManager.isActive())
			activity.inputMethodManager.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
		Intent intent = new Intent("android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		// The picked image comes back through the activity's onActivityResult with request code
		// 888, so that method must check the same code.
		activity.startActivityForResult(intent, 888);
	}

	private AddVoteActivity activity;
}
