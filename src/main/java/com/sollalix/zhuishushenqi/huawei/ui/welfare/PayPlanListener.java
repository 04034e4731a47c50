package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import com.sollalix.zhuishushenqi.huawei.model.SignPayPlan;
import com.sollalix.zhuishushenqi.huawei.ui.PayConfirmDialog;
import com.sollalix.zhuishushenqi.huawei.pay.core.PaymentHelper;

final class PayPlanListener implements PayConfirmDialog.PayDialogListener
{
	private TaskCenterActivity activity;
	private SignPayPlan plan;

	PayPlanListener(TaskCenterActivity activity, SignPayPlan plan)
	{
		this.activity = activity;
		this.plan = plan;
	}

	@Override
	public final void onPayPlanSelected()
	{
		// Each selection builds a new PaymentHelper bound to the activity and pays the plan fixed at
		// construction.
		new PaymentHelper(this.activity).pay("hwpay", this.plan);
	}
}
