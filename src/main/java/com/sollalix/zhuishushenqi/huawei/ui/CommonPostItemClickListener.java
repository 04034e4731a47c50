/*
 * Opens the detail screen of a tapped post in CommonPostListActivity. The tapped position is
 * shifted past the list's header views and range-checked against posts. The post's id, the
 * activity's postType and the author id, if any, then go to PostDetailActivity.createIntent.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.DiscussSummary;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.PostDetailActivity;

final class CommonPostItemClickListener implements AdapterView.OnItemClickListener {
    private CommonPostListActivity activity;

    CommonPostItemClickListener(CommonPostListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position counts header rows, so they are subtracted. For example, with 2 headers,
        // position 2 maps to posts index 0 and position 1 maps to -1, which is skipped.
        int finalPos = position - this.activity.listView.getHeaderViewsCount();
        if ((finalPos >= 0) && (finalPos < this.activity.posts.size())) {
            DiscussSummary disscussSum = this.activity.posts.get(finalPos);

            if (disscussSum != null) {
                // userId stays null for posts without an author.
                String userId = null;
                if (disscussSum.getAuthor() != null)
                    userId = disscussSum.getAuthor().get_id();
                // An empty postType opens nothing.
                if (!this.activity.postType.isEmpty()) {
                    // Each named case passes the same string that postType already holds, so every
                    // branch builds the same intent as default.
                    switch (this.activity.postType) {
                        case "ramble": {
                            Intent intent = PostDetailActivity.createIntent(this.activity, disscussSum.get_id(), "ramble", userId);
                            this.activity.startActivity(intent);
                            break;
                        }
                        case "android-feedback": {
                            Intent intent = PostDetailActivity.createIntent(this.activity, disscussSum.get_id(), "android-feedback", userId);
                            this.activity.startActivity(intent);
                            break;
                        }
                        default: {
                            Intent intent = PostDetailActivity.createIntent(this.activity, disscussSum.get_id(), this.activity.postType, userId);
                            this.activity.startActivity(intent);
                            break;
                        }
                    }
                }
            }
        }
    }
}
