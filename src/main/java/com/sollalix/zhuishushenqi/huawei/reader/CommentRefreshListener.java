/*
 * When the comment list is pulled to refresh, schedules a ChapterCommentRefreshTask one second
 * later on a new Handler instead of refreshing at once; the task receives this listener and
 * reaches the comment dialog through its field.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.os.Handler;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

final class CommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final ChapterCommentDialog dialog;

    CommentRefreshListener(ChapterCommentDialog chapterCommentDialog) {
        dialog = chapterCommentDialog;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
        new Handler().postDelayed(new ChapterCommentRefreshTask(this), 1000L);
    }
}
