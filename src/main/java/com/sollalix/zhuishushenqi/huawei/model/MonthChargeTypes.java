/*
 * Wraps an ok flag and an array of MonthChargeType entries; the array lives in the field products
 * but is read and written through getTypes and setTypes.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Arrays;

public class MonthChargeTypes {
	private boolean ok;
	private MonthChargeType[] products;

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public MonthChargeType[] getTypes() {
		return products;
	}

	public void setTypes(MonthChargeType[] types) {
		this.products = types;
	}

	@Override
	public String toString() {
		return "MonthChargeTypes{" +
				"ok=" + ok +
				", products=" + Arrays.toString(products) +
				'}';
	}
}
