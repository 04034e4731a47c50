package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of a user's followers.
 */
public class FollowersResult extends Root {
    private static final long serialVersionUID = 1L;
    private Follower[] followers;

    public Follower[] getFollowers() {
        return this.followers;
    }
}
