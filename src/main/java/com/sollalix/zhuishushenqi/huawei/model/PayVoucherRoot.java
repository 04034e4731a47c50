package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

/**
 * A page of the user's vouchers, newest first: what each gave, what is left of it, where it came
 * from and when it expires.
 */
public class PayVoucherRoot extends Root {
    private static final long serialVersionUID = 1L;
    private Voucher[] vouchers;

    public Voucher[] getVouchers() {
        return this.vouchers;
    }

    public static class Voucher implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private int amount;
        private int balance;
        private String from;
        private Date expired;

        public int getAmount() {
            return this.amount;
        }

        public int getBalance() {
            return this.balance;
        }

        public String getFrom() {
            return this.from;
        }

        public Date getExpired() {
            return this.expired;
        }
    }
}
