package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * What is kept per signed-in account (by its token): the count of unimportant notifications
 * already shown.
 */
@Table(name = "AccountInfo")
public class AccountInfo extends Model {
    @Column(name = "token", unique = true)
    private String token;
    @Column(name = "prevUnimpNotif")
    private int prevUnimpNotif;

    /**
     * Null when nothing is kept for this token.
     */
    public static AccountInfo getByToken(String token) {
        return new Select().from(AccountInfo.class).where("token = ?", token).executeSingle();
    }

    /**
     * The stored count for this token, 0 when nothing is kept for it.
     */
    public static int getPreUnimpCount(String token) {
        AccountInfo info = getByToken(token);
        return info == null ? 0 : info.prevUnimpNotif;
    }

    public void setPrevUnimpNotif(int prevUnimpNotif) {
        this.prevUnimpNotif = prevUnimpNotif;
    }
}
