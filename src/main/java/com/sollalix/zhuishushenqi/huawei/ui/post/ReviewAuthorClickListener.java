/*
 * Each click opens the profile of the author captured when the listener was built. The intent
 * comes from ActivityStack.buildUserIntent and is started from ReviewActivity.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.Author;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class ReviewAuthorClickListener implements View.OnClickListener {
    private ReviewActivity activity;
    private Author author;

    ReviewAuthorClickListener(ReviewActivity activity, Author author) {
        this.activity = activity;
        this.author = author;
    }

    @Override
    public final void onClick(View v) {
        this.activity.startActivity(ActivityStack.buildUserIntent(this.activity, this.author));
    }
}
