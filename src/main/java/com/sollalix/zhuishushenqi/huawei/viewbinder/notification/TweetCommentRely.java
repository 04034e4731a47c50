/*
 * A tweet notification for reply_comment, with TweetBinder's texts and post intent. getLabel
 * repeats LABEL's literal, so an edit to one must match the other.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;

public class TweetCommentRely extends TweetBinder {
    public static final String LABEL = "reply_comment";

    public TweetCommentRely(NotificationItem item) {
        super(item);
    }

    public String getLabel() {
        return "reply_comment";
    }

    protected int getIconRes() {
        return R.drawable.ic_notif_comment;
    }
}
