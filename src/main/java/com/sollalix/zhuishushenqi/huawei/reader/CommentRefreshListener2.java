/*
 * On tap, starts a refresh of the comment list on its current tab, if the list view exists. Unlike
 * the other refresh listeners, it does not change tabs.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class CommentRefreshListener2
        implements View.OnClickListener {
    private ChapterCommentDialog dialog;


    CommentRefreshListener2(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View paramView) {
        if (this.dialog.commentListView != null) {
            this.dialog.commentListView.setRefreshing();
        }
    }
}
