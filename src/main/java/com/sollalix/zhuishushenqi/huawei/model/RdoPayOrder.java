package com.sollalix.zhuishushenqi.huawei.model;

/**
 * An order the server opened for a payment by SMS billing: its id, and the billing order with
 * its number and amount (in fen, as text).
 */
public class RdoPayOrder extends Root {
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
        private String amount;
        private String orderNo;

        public String getAmount() {
            return this.amount;
        }

        public String getOrderNo() {
            return this.orderNo;
        }
    }
}
