/*
 * Applies a loaded ChapterCommentBean to the comment dialog on the UI thread. It shows the list
 * view, then either handles a failed or empty answer, or caches the bean, fills the dialog's
 * comments list, feeds the adapter and sets up paging for the next page.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;

final class CommentLoadSuccessRunnable implements Runnable {
    private CommentLoadCallback callback;
    private ChapterCommentBean bean;

    CommentLoadSuccessRunnable(CommentLoadCallback callback, ChapterCommentBean bean) {
        this.callback = callback;
        this.bean = bean;
    }

    public final void run() {

        // Returns if the dialog has lost its activity, because the cache step below casts that
        // activity to ReaderActivity.
        if (this.callback.dialog.getActivity() == null) {
            return;
        }
        ChapterCommentDialog.showList(this.callback.dialog);

        // Any of these four conditions counts as a failed answer: a null bean, a code other than
        // 200, null info, or a null list.
        if ((this.bean == null) || (this.bean.getCode() != 200)
                || (this.bean.getInfo() == null)
                || (this.bean.getInfo().getList() == null)) {

            // Old comments are cleared only when the bean and its info exist but the list is null
            // or empty. A null bean or null info leaves the previous comments on screen.
            if ((this.bean != null) && (this.bean.getInfo() != null)
                    && (((this.bean.getInfo().getList() == null)
                    || (this.bean.getInfo().getList().size() == 0)))) {

                this.callback.dialog.comments.clear();
                this.callback.dialog.adapter.setData(
                        this.callback.dialog.comments);
                this.callback.dialog.commentCountView.setText("");
            }

            // Falls back to the empty view only if nothing is left to show. For example, a 500
            // code with null info and 12 old comments keeps those 12 visible.
            if (this.callback.dialog.comments.size() <= 0) {
                ChapterCommentDialog.showEmpty(this.callback.dialog);
            }
            return;
        }
        ((ReaderActivity)this.callback.dialog.getActivity()).chapterComments.put(
                this.callback.dialog.chapterId, this.bean);

        this.callback.dialog.commentCountView.setText(
                com.arcsoft.hpay100.b.c.d(this.bean.getInfo().getBlogcount()) + "");

        // The list is rebuilt from scratch, so this page replaces what was shown rather than
        // appending to it.
        this.callback.dialog.comments.clear();

        int i = this.bean.getInfo().getList().size();

        if (i > 0) {
            for (ChapterCommentBean.ChapterInfo.CommentBean c : this.bean.getInfo().getList()) {
                callback.dialog.comments.add(c);
            }
            this.callback.dialog.adapter.setData(callback.dialog.comments);

            // a page shorter than 20 items means there is nothing more to load
            if (i < 20) {
                // Example: a page of 7 comments removes the last-item listener, while a page of 20
                // or more attaches refreshListener so scrolling to the end can load more.
                this.callback.dialog.commentListView.setOnLastItemVisibleListener(
                        null);
            } else {
                this.callback.dialog.commentListView.
                        setOnLastItemVisibleListener(this.callback.dialog.refreshListener);
            }
        } else {
            // A successful answer with an empty list still resets the adapter to the now-empty
            // comments before showing the empty view.
            this.callback.dialog.adapter.setData(callback.dialog.comments);
            ChapterCommentDialog.showEmpty(this.callback.dialog);
        }

    }
}
