/*
 * Opens OtherUserActivity for the author of a tapped comment avatar, passing the author's user id
 * and screen name as the USER_ID and USER_NAME extras. The adapter's activity both builds the
 * intent and starts it.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.ui.post.OtherUserActivity;

final class CommentUserClickListener implements View.OnClickListener {
    private ChapterCommentAdapter adapter;
    private ChapterCommentBean.ChapterInfo.CommentBean comment;

    CommentUserClickListener(ChapterCommentAdapter adapter, ChapterCommentBean.ChapterInfo.CommentBean comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    public final void onClick(View v) {
        Intent intent = OtherUserActivity.createIntent(this.adapter.activity);
        intent.putExtra("USER_ID", this.comment.getUserid());
        // The screen name is put as-is, with no empty check here, unlike the label in bindItem.
        intent.putExtra("USER_NAME", this.comment.getScreenname());
        this.adapter.activity.startActivity(intent);
    }
}
