package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.io.Serializable;

/**
 * A user as user lists and pages show one: name, avatar, level, and how many tweets, followings
 * and followers the user has.
 */
public class Follower implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String nickname;
    private String avatar;
    private int lv;
    private int tweets;
    private int followings;
    private int followers;

    public String get_id() {
        return this._id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public String getFullAvatar() {
        return this.avatar == null ? null : ApiService.IMG_BASE_URL + this.avatar + "-avatars";
    }

    public int getLv() {
        return this.lv;
    }

    public int getTweets() {
        return this.tweets;
    }

    public int getFollowings() {
        return this.followings;
    }

    public int getFollowers() {
        return this.followers;
    }
}
