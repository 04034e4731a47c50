package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ActiveUser;

final class NewBookHelpFragment2ClickListener implements View.OnClickListener {
	private NewBookHelpFragment2 fragment;
	NewBookHelpFragment2ClickListener(NewBookHelpFragment2 fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onClick(View v) {
		// Does nothing when the list is null or empty.
		if((this.fragment.activeUsers==null) || (this.fragment.activeUsers.size()<=0))
			return;
		// This handler always opens the first ranked user.
		ActiveUser user = this.fragment.activeUsers.get(0);
		if((user != null) && (user.getUser() != null))
			NewBookHelpFragment2.openUserPage(this.fragment, user);
	}
}
