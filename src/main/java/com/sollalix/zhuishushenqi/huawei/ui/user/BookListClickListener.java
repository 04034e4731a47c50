/*
 * Opens UserUGCActivity when the book-list entry is tapped and logs a personal-page tap labelled
 * "书单" (book list); no login check is made first.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class BookListClickListener implements View.OnClickListener {
    private UserInfoActivity activity;

    BookListClickListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, UserUGCActivity.class));
        AnalyticsTracker.trackPersonalPageShow(this.activity, "书单");
    }
}
