package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * The author of a post, review or comment.
 */
public class Author implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String nickname;
    private String avatar;
    private int lv;

    public String get_id() {
        return this._id;
    }

    public void set_id(String id) {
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

    public int getLv() {
        return this.lv;
    }

    // ---- bookhelp ----

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setLv(int lv) {
        this.lv = lv;
    }
}
