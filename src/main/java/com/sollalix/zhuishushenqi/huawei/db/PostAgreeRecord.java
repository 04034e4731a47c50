/*
 * Records that an account has agreed with a post, one row per save. It offers a static lookup by
 * the account and post pair and a static insert.
 */
package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

import java.util.List;

@Table(name = "PostAgreeRecord")
public class PostAgreeRecord extends Model {
    @Column(name = "account_id")
    public String account_id;

    @Column(name = "post_id")
    public String post_id;

    /**
     * Returns the first matching row, or null when the select returns null or an empty list.
     */
    public static PostAgreeRecord get(String account_id, String post_id) {
        List<PostAgreeRecord> ls = new Select().from(PostAgreeRecord.class).where("account_id = ? AND post_id = ?", account_id, post_id).execute();
        if (ls == null || ls.size() <= 0) {
            return null;
        }
        return ls.get(0);
    }

    /**
     * Saves a new row with no existence check, so callers should test get first to avoid storing
     * the same pair twice.
     */
    public static void add(String account_id, String post_id) {
        PostAgreeRecord record = new PostAgreeRecord();
        record.account_id = account_id;
        record.post_id = post_id;
        record.save();
    }
}
