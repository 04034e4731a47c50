package com.sollalix.zhuishushenqi.huawei.model;

/**
 * An order the server opened for an Alipay payment: its id and the signed order string Alipay
 * pays.
 */
public class AliPayOrder extends Root {
    private static final long serialVersionUID = 1L;
    private String orderId;
    private PayOrder payOrder;

    public String getOrderId() {
        return this.orderId;
    }

    public PayOrder getPayOrder() {
        return this.payOrder;
    }

    public static class PayOrder implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private String payString;

        public String getPayString() {
            return this.payString;
        }
    }
}
