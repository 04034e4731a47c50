/*
 * Pairs a pay type string with the array of MonthChargePlan offers under it; MonthPaySheetItem
 * reads the type to pick a payment row.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.Arrays;

public class MonthChargeType implements Serializable {
	private String type;
	private MonthChargePlan[] plan;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public MonthChargePlan[] getPlan() {
		return plan;
	}

	public void setPlan(MonthChargePlan[] plan) {
		this.plan = plan;
	}

	@Override
	public String toString() {
		// Arrays.toString prints each plan in order, or "null" when the array is unset.
		return "MonthChargeType{" +
				"type='" + type + '\'' +
				", plan=" + Arrays.toString(plan) +
				'}';
	}
}
