package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * A signed-in account: the session token and its user.
 */
public class Account implements Serializable {
    private static final long serialVersionUID = 1L;
    private String token;
    private User user;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public User getUser() {
        return this.user;
    }

    public void setUser(User user) {
        this.user = user;
    }
}
