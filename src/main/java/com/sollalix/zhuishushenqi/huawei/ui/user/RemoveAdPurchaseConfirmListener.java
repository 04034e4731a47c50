/*
 * Confirms a plan purchase: it dismisses the dialog, then starts a PurchaseTask on the activity
 * with the progress text and two arguments, the account token followed by the chosen plan's id.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class RemoveAdPurchaseConfirmListener implements DialogInterface.OnClickListener {
	private RemoveAdPlanClickListener parent;

	RemoveAdPurchaseConfirmListener(RemoveAdPlanClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		// The plan is looked up again by the stored position, so the plan list must not have
		// changed since the dialog opened.
		parent.holder.activity
			.new PurchaseTask(parent.holder.activity, "正在购买")
			.start(new String[] { 
					UserSession.getAccount().getToken(), parent.holder.plans.get(parent.position).get_id() 
			});
	}
}
