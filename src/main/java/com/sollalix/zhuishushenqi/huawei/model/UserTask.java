package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The reward a finished task gave: vouchers and experience.
 */
public class UserTask extends Root {
    private static final long serialVersionUID = 1L;
    private int voucher;
    private int exp;

    public int getVoucher() {
        return this.voucher;
    }

    public int getExp() {
        return this.exp;
    }
}
