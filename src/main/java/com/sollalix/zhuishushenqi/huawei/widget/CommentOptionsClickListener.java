package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.DialogInterface;

import com.sollalix.zhuishushenqi.huawei.model.PostComment;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class CommentOptionsClickListener
  implements DialogInterface.OnClickListener
{
  private CommentItemView commentView;
  private String[] items;
  private PostComment comment;

  CommentOptionsClickListener(CommentItemView paramCommentItemView, String[] paramArrayOfString, PostComment paramPostComment)
  {
    this.commentView = paramCommentItemView;
    this.items = paramArrayOfString;
    this.comment = paramPostComment;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    // The meaning of each position depends on how many options the menu shows.
    if (this.items.length == 3)
    {
      if (which == 0)
      {
        String str1 = this.commentView.host.getToken();
        String str2 = this.comment.getReplyTo().get_id();
        if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
          this.commentView.new ExternalReplyToTask(this.commentView.host).start(new String[] { str2 });
        else
          this.commentView.new ReplyToTask(this.commentView.host).start(new String[] { str1, str2 });
      }
      if (which == 1)
        this.commentView.host.onCommentAction(this.comment.get_id());
      if (which == 2)
      {
        String str3 = this.commentView.host.getToken();
        if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
          this.commentView.new CommentTask(this.commentView.host).start(new String[] { this.comment.get_id() });
        else
          this.commentView.new CommentTask(this.commentView.host).start(new String[] { str3, this.comment.get_id() });
      }
    }
    else if (this.items.length == 2)
    {
      if (which == 0)
      {
        if (this.commentView.isAuthor)
        {
          this.commentView.host.onCommentAction(this.comment.get_id());
        }
        else
        {
          String str5 = this.commentView.host.getToken();
          String str6 = this.comment.getReplyTo().get_id();
          if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
            this.commentView.new ExternalReplyToTask(this.commentView.host).start(new String[] { str6 });
          else
            this.commentView.new ReplyToTask(this.commentView.host).start(new String[] { str5, str6 });
        }
      }
      if (which == 1)
      {
        if (this.commentView.isAuthor)
        {
          String str7 = this.commentView.host.getToken();
          if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
            this.commentView.new CommentTask(this.commentView.host).start(new String[] { this.comment.get_id() });
          else
            this.commentView.new CommentTask(this.commentView.host).start(new String[] { str7, this.comment.get_id() });
        }
        else
        {
          this.commentView.host.onCommentAction(this.comment.get_id());
        }
      }
    }
    else if ((this.items.length == 1) && (which == 0))
    {
      this.commentView.host.onCommentAction(this.comment.get_id());
    }
    this.commentView.host.onMenuClosed();
  }
}
