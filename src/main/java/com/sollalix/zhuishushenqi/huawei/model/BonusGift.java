package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * What a charge plan gives on top: its kind (generalPresent, activityPresent), what it gives
 * (voucher, or VIP days) and how much.
 */
public class BonusGift implements Serializable {
    private static final long serialVersionUID = 1L;
    private String type;
    private String contentType;
    private int value;

    public String getType() {
        return this.type;
    }

    public String getContentType() {
        return this.contentType;
    }

    public int getValue() {
        return this.value;
    }
}
