/*
 * Carries an Account that is fixed at construction, plus a login Source that can be attached
 * later.
 */
package com.sollalix.zhuishushenqi.huawei.event;

import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;

public final class AccountEvent {

	private final Account account;

	/**
	 * Stays null unless setSource is called, so receivers must allow for a missing source.
	 */
	private AuthLoginActivity.Source source;

	public AccountEvent(Account account) {
		this.account = account;
	}

	public final Account getAccount() {
		return account;
	}

	public final AuthLoginActivity.Source getSource() {
		return source;
	}

	public final void setSource(AuthLoginActivity.Source source) {
		this.source = source;
	}

}
