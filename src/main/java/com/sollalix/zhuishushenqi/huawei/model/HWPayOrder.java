package com.sollalix.zhuishushenqi.huawei.model;

/**
 * An order the server opened for a Huawei payment: its id, what is bought and the amount (yuan)
 * to pay.
 */
public class HWPayOrder extends Root {
    private static final long serialVersionUID = 1L;
    private String orderId;
    private String productName;
    private String amount;

    public String getOrderId() {
        return this.orderId;
    }

    public String getProductName() {
        return this.productName;
    }

    public String getAmount() {
        return this.amount;
    }
}
