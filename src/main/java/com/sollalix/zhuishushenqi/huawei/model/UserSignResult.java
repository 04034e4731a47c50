package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to a day's sign-in: the server time, the vouchers (amount) or the monthly days (day)
 * it gave, the monthly plan's new end (seconds) and the share offered after it.
 */
public class UserSignResult extends Root {
    private static final long serialVersionUID = 1L;
    private String time;
    private int day;
    private int amount;
    private long monthly;
    private ShareBean share;

    public String getTime() {
        return this.time;
    }

    public int getDay() {
        return this.day;
    }

    public int getAmount() {
        return this.amount;
    }

    public long getMonthly() {
        return this.monthly;
    }

    public ShareBean getShare() {
        return this.share;
    }
}
