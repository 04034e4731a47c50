/*
 * Holds one monthly charge option with its id, price, original price, currency, voucher,
 * description, monthly value, bonus gift and discount, read and written only through plain
 * accessors. Being Serializable, it can be passed whole, and MonthChargeType groups an array of
 * these under one pay type.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class MonthChargePlan implements Serializable{
    private BonusGift bonusGift;
	private String _id;
	private float price;
	private int originalPrice;
	private int currency;
	private int voucher;
	private String des;
	private int monthly;
	private int __v;
	private double discount;

	public BonusGift getBonusGift() {
		return bonusGift;
	}

	public void setBonusGift(BonusGift bonusGift){
		this.bonusGift = bonusGift;
	}

	public String get_id() {
		return _id;
	}

	public void set_id(String _id) {
		this._id = _id;
	}

	public float getPrice() {
		return price;
	}

	/**
	 * Takes an int that Java widens into the float field, so setPrice(30) makes getPrice return
	 * 30.0f.
	 */
	public void setPrice(int price) {
		this.price = price;
	}

	public int getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(int originalPrice) {
		this.originalPrice = originalPrice;
	}

	public int getCurrency() {
		return currency;
	}

	public void setCurrency(int currency) {
		this.currency = currency;
	}

	public int getVoucher() {
		return voucher;
	}

	public void setVoucher(int voucher) {
		this.voucher = voucher;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public int getMonthly() {
		return monthly;
	}

	public void setMonthly(int monthly) {
		this.monthly = monthly;
	}

	public int get__v() {
		return __v;
	}

	public void set__v(int __v) {
		this.__v = __v;
	}

	public double getDiscount() {
		return discount;
	}

	public void setDiscount(double discount) {
		this.discount = discount;
	}
}
