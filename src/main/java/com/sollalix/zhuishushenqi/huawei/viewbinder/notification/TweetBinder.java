package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;

public abstract class TweetBinder extends NotifBinder {
    public TweetBinder(NotificationItem item) {
        super(item);
    }

    public String getMainText() {
        // Expects a non-null trigger. Uses an ASCII colon plus space, unlike the book-aid binders.
        return getItem().getTrigger().getNickname() + ": " + getItem().getHeader();
    }

    public String getSubText() {
        return getItem().getSubTitle();
    }

    public Intent getIntent(Context context) {
        // A tweet is a post of the tweets' block: it opens as the tweet list opens one.
        return new Intent(context, PostDetailActivity.class).putExtra("Post_Id", getItem().getJumpTo());
    }
}
