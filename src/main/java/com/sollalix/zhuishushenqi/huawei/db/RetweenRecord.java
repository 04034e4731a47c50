package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * A tweet that a user retweeted.
 */
@Table(name = "RetweenRecord")
public class RetweenRecord extends Model {
    @Column(name = "userId")
    private String userId;
    @Column(name = "tweetId")
    private String tweetId;

    public static void save2DB(String userId, String tweetId) {
        RetweenRecord record = new RetweenRecord();
        record.userId = userId;
        record.tweetId = tweetId;
        record.save();
    }

    // ---- community ----

    /**
     * Whether the user retweeted the tweet.
     */
    public static boolean has(String userId, String tweetId) {
        return new com.activeandroid.query.Select().from(RetweenRecord.class).where("userId = ? and tweetId = ?", userId, tweetId)
                .executeSingle() != null;
    }
}
