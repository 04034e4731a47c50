package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The user's sign-in calendar: the running sign-in activity, the days signed in it, whether today
 * is still open (type 1) or signed (0), the server's date (yyyy-MM-dd) and one flag a day for the
 * last seven days, today first ("0" open for a make-up, "1" signed, "3" before the activity).
 */
public class SignEntrty extends Root {
    private static final long serialVersionUID = 1L;
    private String activityId;
    private int days;
    private int type;
    private String date;
    private String log;

    public String getActivityId() {
        return this.activityId;
    }

    public int getDays() {
        return this.days;
    }

    public int getType() {
        return this.type;
    }

    public String getDate() {
        return this.date;
    }

    public String getLog() {
        return this.log;
    }
}
