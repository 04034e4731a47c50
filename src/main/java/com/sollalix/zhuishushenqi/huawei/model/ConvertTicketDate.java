package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to a redeem code: ok, or why the code was refused (err).
 */
public class ConvertTicketDate extends Root {
    private static final long serialVersionUID = 1L;
    private String err;

    public String getErr() {
        return this.err;
    }
}
