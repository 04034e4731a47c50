/*
 * Holds an ok flag, a message string and an array of TimelineResult.Temp tweets. Each is null
 * until set, and the array is returned as the same reference.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class HotTweetResult {

    private boolean ok;
    private TimelineResult.Temp[] tweets;
    private String msg;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public TimelineResult.Temp[] getTweets() {
        return tweets;
    }

    public void setTweets(TimelineResult.Temp[] tweets) {
        this.tweets = tweets;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
