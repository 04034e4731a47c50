package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A paid pack of reading voices: the pack, its voice resource and its price.
 */
public class XunFeiPayPlan implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String packId;
    private String resId;
    private String price;

    public String getPackId() {
        return this.packId;
    }

    public String getResId() {
        return this.resId;
    }

    public String getPrice() {
        return this.price;
    }
}
