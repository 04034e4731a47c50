package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The most active users of book help, most active first.
 */
public class ActiveRanking extends Root {
    private ActiveUserSet users;

    public ActiveUserSet getUsers() {
        return this.users;
    }
}
