/*
 * Opens a reply when a dialog button is tapped: the comment is converted with toRepliedInfo and
 * handed, together with the view's post id, to the host's reply method. Which button was tapped is
 * ignored.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.model.PostComment;

final class CommentReplyClickListener
  implements DialogInterface.OnClickListener
{
  private CommentItemView commentView;
  private PostComment comment;

  CommentReplyClickListener(CommentItemView paramCommentItemView, PostComment paramPostComment)
  {
    this.commentView = paramCommentItemView;
    this.comment = paramPostComment;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.commentView.host.reply(this.comment.toRepliedInfo(), this.commentView.postId);
  }
}
