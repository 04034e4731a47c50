/*
 * Holds a success flag and three boolean attributes named charge, purchase and register, each with
 * a plain getter and setter.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class UserAttribute {

	private boolean ok;
	
	private boolean charge;
	private boolean purchase;
	private boolean register;
	public boolean isOk() {
		return ok;
	}
	public void setOk(boolean ok) {
		this.ok = ok;
	}
	public boolean isCharge() {
		return charge;
	}
	public void setCharge(boolean charge) {
		this.charge = charge;
	}
	public boolean isPurchase() {
		return purchase;
	}
	public void setPurchase(boolean purchase) {
		this.purchase = purchase;
	}
	public boolean isRegister() {
		return register;
	}
	public void setRegister(boolean register) {
		this.register = register;
	}
	/**
	 * Prints all four flags; a fresh instance prints ok=false, charge=false, purchase=false,
	 * register=false, since boolean fields start false.
	 */
	@Override
	public String toString() {
		return "UserAttribute{" +
				"ok=" + ok +
				", charge=" + charge +
				", purchase=" + purchase +
				", register=" + register +
				'}';
	}
}
