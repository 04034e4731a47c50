/*
 * Click listener that does nothing; the activity passed to its constructor is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

final class SmsVerifyNoopClickListener implements View.OnClickListener {
	SmsVerifyNoopClickListener(SmsVerifyActivity activity) {}

	@Override
	public final void onClick(final View view) {}
}
