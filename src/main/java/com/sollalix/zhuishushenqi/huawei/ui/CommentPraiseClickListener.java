/*
 * Sends a praise request for one chapter comment when its counter is tapped. For a logged-in user
 * and a comment with an id, PriseChapterCommentParams is filled from the comment, the session user
 * and the adapter's bookId. It is then handed to PraiseApi.praise with a PraiseRequestCallback,
 * which updates the counter on success. A logged-out user gets a toast instead.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.comment.PraiseApi;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.model.PriseChapterCommentParams;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommentPraiseClickListener implements View.OnClickListener {
    /**
     * These fields are package-visible because PraiseRequestCallback and its runnables read them
     * after this click returns.
     */
    final ChapterCommentAdapter adapter;
    final ChapterCommentBean.ChapterInfo.CommentBean comment;
    final TextView praiseCountView;

    CommentPraiseClickListener(ChapterCommentAdapter adapter, ChapterCommentBean.ChapterInfo.CommentBean comment, TextView praiseCountView) {
        this.adapter = adapter;
        this.comment = comment;
        this.praiseCountView = praiseCountView;
    }

    public final void onClick(View v) {
        if (UserSession.isLoggedIn()) {
            // A comment with no id sends nothing and shows nothing.
            if (!TextUtils.isEmpty(this.comment.getId())) {
                PriseChapterCommentParams params = new PriseChapterCommentParams();
                params.setChapterid(this.comment.getChapterid());
                params.setBlogtype(1);
                params.setPraisetype(1);
                params.setUserid(UserSession.getUserId());
                params.setBookid(this.adapter.bookId);
                params.setChapterblogid(this.comment.getId());
                PraiseApi.praise(new PraiseRequestCallback(this), params);
            }
        } else Toast.makeText(adapter.context, "", Toast.LENGTH_SHORT).show();
    }
}
