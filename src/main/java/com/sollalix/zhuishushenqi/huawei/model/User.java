package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String nickname;
    private String avatar;
    private int lv;
    private String gender;

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getNickname() {
        return this.nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getLv() {
        return this.lv;
    }

    public String getGender() {
        return this.gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    // ---- dialogs ----

    public String getFullAvatar() {
        return this.avatar == null ? null : ApiService.IMG_BASE_URL + this.avatar;
    }

    // ---- usercentre ----

    private String mobile;

    public void setLv(int lv) {
        this.lv = lv;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    // ---- bookhelp ----

    /** The blocks the user manages (tops, marks and removes their posts; "help": book help). */
    private String[] blockManager;

    public String[] getBlockManager() {
        return this.blockManager;
    }
}
