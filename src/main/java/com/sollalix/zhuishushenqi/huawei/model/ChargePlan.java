/*
 * Describes one purchase option: price, currency and voucher amounts, a description, a BonusGift
 * and an isSelect flag. Besides its accessors it formats the price and builds a label from the two
 * amounts.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;
import java.text.DecimalFormat;

public class ChargePlan implements Serializable {
    private static final long serialVersionUID = -8138264341542713200L;
    private BonusGift bonusGift;
    private int currency;
    private String des;
    private boolean isSelect;
    private float price;
    private int voucher;
    private String _id;

    public boolean isSelect() {
        return this.isSelect;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public BonusGift getBonusGift() {
        return this.bonusGift;
    }

    public void setBonusGift(BonusGift bonusGift) {
        this.bonusGift = bonusGift;
    }

    public String getDes() {
        return this.des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getCurrency() {
        return this.currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public float getPrice() {
        return this.price;
    }

    /**
     * Formats with at most two decimals and no trailing zeros, using the default locale's
     * separator. For example, 6.0 gives 6, and 9.99f, which widens to 9.98999977..., rounds back
     * to 9.99.
     */
    public String getPriceDsc() {
        return new DecimalFormat("##.##").format((double) this.price);
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getVoucher() {
        return this.voucher;
    }

    public void setVoucher(int voucher) {
        this.voucher = voucher;
    }

    public String get_id() {
        return this._id;
    }

    public void set_id(String id) {
        this._id = id;
    }

    /**
     * Starts with currency and its unit label. The voucher part is added only when voucher is
     * above zero, so currency 100 with voucher 20 gives 100, the label, +20 and the second label.
     */
    public String getString() {
        String str = this.currency + "追书币";
        return this.voucher > 0 ? str + "+" + this.voucher + "追书券" : str;
    }
}
