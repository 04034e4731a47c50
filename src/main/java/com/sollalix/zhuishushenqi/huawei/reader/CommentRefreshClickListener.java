/*
 * On tap, switches the comment dialog to its newest tab, then starts a refresh of the comment list
 * if the list view exists.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class CommentRefreshClickListener
        implements View.OnClickListener {
    private ChapterCommentDialog dialog;

    CommentRefreshClickListener(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View paramView) {
        this.dialog.selectNewestTab();
        // The null check lets a tap before the list view is set up change the tab without failing.
        if (this.dialog.commentListView != null) {
            this.dialog.commentListView.setRefreshing();
        }
    }
}
