package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Whether the signed-in user follows a user.
 */
public class FollowResult extends Root {
    private static final long serialVersionUID = 1L;
    private boolean followed;

    public boolean isFollowed() {
        return this.followed;
    }
}
