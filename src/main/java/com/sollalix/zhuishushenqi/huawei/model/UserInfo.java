package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.util.Date;

/**
 * The signed-in user's profile as the user centre shows it: name, avatar, level, gender, phone,
 * the days left of the monthly plan and when the nickname was last changed.
 */
public class UserInfo extends Root {
    private static final long serialVersionUID = 1L;
    private String nickname;
    private String avatar;
    private int lv;
    private String gender;
    private String mobile;
    private int lastDay;
    private Date nicknameUpdated;
    /** Experience gathered towards the next level. */
    private int exp;

    public String getNickname() {
        return this.nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    /**
     * The avatar's address on the image host; the host serves one size for every scale.
     */
    public String getScaleAvatar(int scale) {
        return this.avatar == null ? null : ApiService.IMG_BASE_URL + this.avatar;
    }

    public int getLv() {
        return this.lv;
    }

    public String getGender() {
        return this.gender;
    }

    public String getMobile() {
        return this.mobile;
    }

    /**
     * Days left of the monthly plan; 0 when none runs.
     */
    public int getLastDay() {
        return this.lastDay;
    }

    public Date getNicknameUpdated() {
        return this.nicknameUpdated;
    }

    public int getExp() {
        return this.exp;
    }
}
