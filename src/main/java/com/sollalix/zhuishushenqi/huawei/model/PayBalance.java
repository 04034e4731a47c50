/*
 * Extends TokenCode with a balance snapshot: plain, voucher and bean-voucher balances, a voucher
 * count and sum, a new-user flag, an ok flag, a time value and two monthly fields. All members are
 * plain accessors without checks.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class PayBalance extends TokenCode {
	private int balance;
	private int voucherBalance;
	private boolean isMonthly;
	private long monthly;
	private boolean ok;
	private int voucherCount;
	private long time;
	private boolean isNewUser;
	private int voucherSum;
	private int beanVoucherBalance;

	public int getBeanVoucherBalance() {
		return beanVoucherBalance;
	}

	public void setBeanVoucherBalance(int beanVoucherBalance) {
		this.beanVoucherBalance = beanVoucherBalance;
	}

	public int getVoucherSum() {
		return voucherSum;
	}

	public void setVoucherSum(int voucherSum) {
		this.voucherSum = voucherSum;
	}

	public boolean isNewUser() {
		return isNewUser;
	}

	public void setNewUser(boolean isNewUser) {
		this.isNewUser = isNewUser;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public boolean isOk() {
		return ok;
	}

	public void setOk(boolean ok) {
		this.ok = ok;
	}

	public int getBalance() {
		return balance;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public int getVoucherBalance() {
		return voucherBalance;
	}

	public void setVoucherBalance(int voucherBalance) {
		this.voucherBalance = voucherBalance;
	}

	public int getVoucherCount() {
		return voucherCount;
	}

	public void setVoucherCount(int voucherCount) {
		this.voucherCount = voucherCount;
	}
	
	/**
	 * Overloaded with setMonthly(long): this boolean version sets isMonthly, read back by
	 * isMonthly(), while the long version sets monthly, read by getMonthly().
	 */
	public void setMonthly(boolean monthly) {
		isMonthly = monthly;
	}

	public long getMonthly() {
		return monthly;
	}

	/**
	 * An int argument such as setMonthly(1) resolves here by widening, never to the boolean
	 * overload.
	 */
	public void setMonthly(long monthly) {
		this.monthly = monthly;
	}

	public boolean isMonthly() {
		return isMonthly;
	}
}
