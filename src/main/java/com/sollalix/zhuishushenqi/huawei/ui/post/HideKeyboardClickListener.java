package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

final class HideKeyboardClickListener implements View.OnClickListener {
	HideKeyboardClickListener(AddVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Hides the keyboard unconditionally and sets the edit layout to GONE.
		activity.inputMethodManager.hideSoftInputFromWindow(activity.contentEdit.getWindowToken(), 0);
		activity.editLayout.setVisibility(View.GONE);
	}

	private AddVoteActivity activity;
}
