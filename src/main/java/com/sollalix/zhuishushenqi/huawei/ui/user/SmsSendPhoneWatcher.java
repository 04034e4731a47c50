/*
 * Re-validates the phone field after each edit. It first tells the activity the number changed,
 * then enables the next button only when the text, with spaces removed, starts with an entry of
 * numberPrefixes and has exactly 11 characters after it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.text.Editable;
import android.text.TextWatcher;

final class SmsSendPhoneWatcher implements TextWatcher {
	private SmsSendActivity activity;

	SmsSendPhoneWatcher(SmsSendActivity activity) {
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
		this.activity.onNumberChanged();
		boolean valid = false;
		// A null Editable or null text disables the button.
		if ((null != s)
				&& (null != s.toString())) {
			// Spaces are stripped first, so a number typed in space-separated groups is judged by
			// its digits alone.
			final String text = s.toString().replace(" ", "");
			String[] array = activity.numberPrefixes;
			// A valid number is a known prefix followed by 11 digits
			for (int i = 0, len = array.length; i < len; ++i) {
				String prefix = array[i];
				// For example, with a 2-character prefix, the text must be exactly 13 characters;
				// prefixes are tried in array order, and the first one that matches ends the
				// search.
				if (text.startsWith(prefix)
						&& (text.length() == prefix.length() + 11)) {
					valid = true;
					break;
				}
			}
			activity.setNextEnabled(valid);
		} else {
			activity.setNextEnabled(false);
		}
	}
}
