package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Another user's page: the user, and whether the signed-in user follows the user.
 */
public class UserProfile extends Root {
    private static final long serialVersionUID = 1L;
    private Follower user;
    private boolean followed;

    public Follower getUser() {
        return this.user;
    }

    public boolean isFollowed() {
        return this.followed;
    }
}
