/*
 * Wraps a single PayChargeRecord.Order, stored and returned as is through the chargeOrder
 * accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class PayResult {
	private PayChargeRecord.Order chargeOrder;

	public PayChargeRecord.Order getChargeOrder() {
		return chargeOrder;
	}

	public void setChargeOrder(PayChargeRecord.Order chargeOrder) {
		this.chargeOrder = chargeOrder;
	}
}
