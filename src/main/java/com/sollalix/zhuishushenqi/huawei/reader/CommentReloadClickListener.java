/*
 * On tap, switches the comment dialog to its hottest tab through the static selectHottestTab, then
 * refreshes the list if the list view exists.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class CommentReloadClickListener
        implements View.OnClickListener {
    private ChapterCommentDialog dialog;

    CommentReloadClickListener(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View paramView) {
        ChapterCommentDialog.selectHottestTab(this.dialog);
        if (this.dialog.commentListView != null) {
            this.dialog.commentListView.setRefreshing();
        }
    }
}
