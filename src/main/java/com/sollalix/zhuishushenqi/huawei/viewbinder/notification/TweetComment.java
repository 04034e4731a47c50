/*
 * A tweet notification for the comment_tweet label, reusing TweetBinder's texts and post intent
 * and showing the post icon rather than the comment icon.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;

public class TweetComment extends TweetBinder {
    public static final String LABEL = "comment_tweet";

    public TweetComment(NotificationItem item) {
        super(item);
    }

    public String getLabel() {
        return "comment_tweet";
    }

    protected int getIconRes() {
        return R.drawable.ic_notif_post;
    }
}
