package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * An account's vote on a post or comment; type 0 is no vote.
 */
@Table(name = "PostUsefulRecord")
public class PostUsefulRecord extends Model {
    @Column(name = "account_id")
    public String account_id;

    @Column(name = "post_id")
    public String post_id;

    @Column(name = "type")
    public int type;

    /**
     * Null when this account has no record for this post.
     */
    public static PostUsefulRecord get(String account_id, String post_id) {
        return new Select().from(PostUsefulRecord.class).where("account_id = ? AND post_id = ?", account_id, post_id).executeSingle();
    }

    /**
     * Stores the vote in the account's record for this post, making the record when there is none.
     */
    public static void create(String account_id, String post_id, int type) {
        PostUsefulRecord record = get(account_id, post_id);
        if (record == null) {
            record = new PostUsefulRecord();
            record.account_id = account_id;
            record.post_id = post_id;
        }
        record.type = type;
        record.save();
    }
}
