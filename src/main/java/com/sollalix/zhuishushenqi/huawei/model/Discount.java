/*
 * Serializable holder for discount settings. It has three enable flags: whole price, charge point
 * and price discount. Each flag sits beside the value it governs, and the record also has an id, a
 * book string, start and end times as raw strings, and a platform list. It computes nothing, and
 * each value is stored whether or not its flag is on, so callers must read a flag together with
 * its value.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field then makes older serialized copies unreadable.
 */
public class Discount implements Serializable {

    private boolean allowVoucher;
    private boolean wholePriceEnabled;
    private int wholePrice;
    private int wholeOriginalPrice;
    private String book;
    private int chargePoint;
    /**
     * A float, while the prices are ints, so fractional values survive here but not in wholePrice
     * or wholeOriginalPrice.
     */
    private float priceDiscount;
    /**
     * Kept as raw strings. Nothing here parses them or checks that startTime comes before endTime.
     */
    private String startTime;
    private String endTime;
    private boolean chargePointEnabled;
    private boolean priceDiscountEnabled;
    /**
     * The underscore is kept in the name, so the accessors are get_id and set_id, and name-based
     * serializers see the key "_id".
     */
    private String _id;
    /**
     * setPlatforms stores the given list reference and getPlatforms returns it unchanged, so a
     * change made through either side shows in this object.
     */
    private List<String> platforms;

    public boolean isAllowVoucher() {
        return allowVoucher;
    }

    public void setAllowVoucher(boolean allowVoucher) {
        this.allowVoucher = allowVoucher;
    }

    public boolean isWholePriceEnabled() {
        return wholePriceEnabled;
    }

    public void setWholePriceEnabled(boolean wholePriceEnabled) {
        this.wholePriceEnabled = wholePriceEnabled;
    }

    public int getWholePrice() {
        return wholePrice;
    }

    public void setWholePrice(int wholePrice) {
        this.wholePrice = wholePrice;
    }

    public int getWholeOriginalPrice() {
        return wholeOriginalPrice;
    }

    public void setWholeOriginalPrice(int wholeOriginalPrice) {
        this.wholeOriginalPrice = wholeOriginalPrice;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setBook(String book) {
        this.book = book;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setPlatforms(List<String> platforms) {
        this.platforms = platforms;
    }

    public void setChargePoint(int chargePoint) {
        this.chargePoint = chargePoint;
    }


    public void setPriceDiscount(float priceDiscount) {
        this.priceDiscount = priceDiscount;
    }

    public void setChargePointEnabled(boolean chargePointEnabled) {
        this.chargePointEnabled = chargePointEnabled;
    }

    public void setPriceDiscountEnabled(boolean priceDiscountEnabled) {
        this.priceDiscountEnabled = priceDiscountEnabled;
    }


    public String get_id() {
        return _id;
    }

    public String getBook() {
        return book;
    }

    public String getEndTime() {
        return endTime;
    }


    public String getStartTime() {
        return startTime;
    }



    public List<String> getPlatforms() {
        return platforms;
    }

    public int getChargePoint() {
        return chargePoint;
    }



    public float getPriceDiscount() {
        return priceDiscount;
    }


    public boolean isChargePointEnabled() {
        return chargePointEnabled;
    }

    public boolean isPriceDiscountEnabled() {
        return priceDiscountEnabled;
    }
}
