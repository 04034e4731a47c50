package com.sollalix.zhuishushenqi.huawei.reader;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The list of a chapter's comments came to its last item: the next page is loaded.
 */
final class CommentPullRefreshListener implements PullToRefreshBase.OnLastItemVisibleListener {
    private final ChapterCommentDialog dialog;

    CommentPullRefreshListener(ChapterCommentDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onLastItemVisible() {
        if (!this.dialog.loading) {
            ChapterCommentDialog.loadMore(this.dialog);
        }
    }
}
