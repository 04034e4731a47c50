/*
 * Stores token strings in the GetTs table through ActiveAndroid: saveAll inserts one row with a
 * fixed token, and get returns the token of the first row selected.
 */
package com.sollalix.zhuishushenqi.huawei.db.test;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

@Table(name = "GetTs")
public class GetTs extends Model {
    @Column(name = "token", unique = true)
    private String token;

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public static void saveAll() {
        GetTs getTs = new GetTs();
        getTs.setToken("张三");
        getTs.save();
    }

    public static String get() {
        // Reads index 0 of an unfiltered select, so a row must have been saved first.
        return ((GetTs) new Select().from(GetTs.class).execute().get(0)).getToken();
    }
}
