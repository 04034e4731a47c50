/*
 * Opens the profile screen of a comment's author when the bound view is clicked. The intent is
 * built by ActivityStack from the clicked view's own context.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

final class CommentAuthorClickListener
        implements View.OnClickListener
{
    private PostComment comment;

    CommentAuthorClickListener(CommentListAdapter adapter, PostComment comment)
    {
        this.comment = comment;
    }

    public final void onClick(View v)
    {
        Context context = v.getContext();
        context.startActivity(ActivityStack.buildUserIntent(context, this.comment.getAuthor()));
    }
}
