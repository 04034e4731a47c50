/*
 * Enables the verify action in SmsVerifyActivity while the code field holds at least one character
 * and disables it when the field is empty; only afterTextChanged does any work.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsVerifyCodeWatcher implements TextWatcher {
	private SmsVerifyActivity activity;

	SmsVerifyCodeWatcher(SmsVerifyActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		// Only emptiness is tested, not the code's length or content, and s is assumed non-null.
		int length = s.length();
		if (length > 0) {
			SmsVerifyActivity.setVerifyEnabled(this.activity, true);
		} else {
			SmsVerifyActivity.setVerifyEnabled(this.activity, false);
		}
	}
}
