/*
 * Click handler for one plan row in RemoveAdActivity's plan adapter. When UserSession.checkLogin
 * returns non-null, it builds a dialog whose message names the plan at the stored position, and
 * passes RemoveAdPurchaseConfirmListener together with R.string.ok.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class RemoveAdPlanClickListener implements View.OnClickListener {
	/**
	 * Both fields are package-visible so the purchase confirm listener can look up the chosen plan
	 * and its activity.
	 */
	final int position;
	final RemoveAdActivity.PlanAdapter holder;

	RemoveAdPlanClickListener(RemoveAdActivity.PlanAdapter holder, int position) {
		this.holder = holder;
		this.position = position;
	}

	@Override
	public final void onClick(final View view) {
		// A null result from checkLogin means no dialog is built.
		if (null != UserSession.checkLogin(holder.activity)) {
			uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(holder.activity);
			dialog.e = "确定购买 " + holder.plans.get(position).getName() + " 服务？";
			dialog.a(R.string.ok, new RemoveAdPurchaseConfirmListener(this))
				.b(R.string.cancel, null)
				.b();
		}
	}
}
