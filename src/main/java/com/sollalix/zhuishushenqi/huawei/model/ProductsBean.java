/*
 * Holds one product record as plain fields with a getter and setter for each, plus a selection
 * flag that travels with the record. It implements Serializable so an instance can be written and
 * read through Java serialization, and toString prints all twelve fields for logging.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes it, and instances serialized before the change can no longer be
 * read.
 */
public class ProductsBean implements Serializable {
    private int _id;
    private String type;
    /**
     * price is a double while originalPrice is an int, so a fractional amount is kept here but
     * would be cut off if stored in originalPrice.
     */
    private double price;
    private int originalPrice;
    private int currency;
    private int voucher;
    private String des;
    private int monthly;
    private int expire;
    private int __v;
    private double discount;
    /**
     * Defaults to false. Because the field name starts with is, its accessors are isSelect and
     * setSelect rather than getIsSelect and setIsSelect.
     */
    private boolean isSelect;

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and a null one prints as null; numbers and
        // the flag print bare.
        return "ProductsBean{" +
                "_id=" + _id +
                ", type='" + type + '\'' +
                ", price=" + price +
                ", originalPrice=" + originalPrice +
                ", currency=" + currency +
                ", voucher=" + voucher +
                ", des='" + des + '\'' +
                ", monthly=" + monthly +
                ", expire=" + expire +
                ", __v=" + __v +
                ", discount=" + discount +
                ", isSelect=" + isSelect +
                '}';
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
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

    public int getExpire() {
        return expire;
    }

    public void setExpire(int expire) {
        this.expire = expire;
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
