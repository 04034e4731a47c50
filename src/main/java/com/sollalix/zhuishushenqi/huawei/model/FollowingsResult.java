/*
 * Holds an ok flag, a string code and an array of Follower entries. The array is null until set
 * and is returned as the same reference.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class FollowingsResult {

    private boolean ok;
    private String code;
    private Follower[] followings;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public Follower[] getFollowings() {
        return followings;
    }

    public void setFollowings(Follower[] followings) {
        this.followings = followings;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
