/*
 * Handles a tap in a comment's options dialog by mapping the tapped position to a reply-to task, a
 * comment action or a comment task, each routed through the CommentItemView's host. The mapping
 * depends on how many options the array holds (three, two or one) and, with two, on the view's
 * isAuthor flag. For both network tasks, an empty account token combined with an external login
 * selects a variant started without the token. After any branch, the host is told the menu closed.
 */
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
      // In a three-item menu, position 0 starts a task with the id of the comment this one replies
      // to; getReplyTo() must not be null here, or get_id() throws.
      if (which == 0)
      {
        String token = this.commentView.host.getToken();
        String replyToId = this.comment.getReplyTo().get_id();
        // External-login users with an empty account token get ExternalReplyToTask with only the
        // id; everyone else gets ReplyToTask with the token first, then the id.
        if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
          this.commentView.new ExternalReplyToTask(this.commentView.host).start(new String[] { replyToId });
        else
          this.commentView.new ReplyToTask(this.commentView.host).start(new String[] { token, replyToId });
      }
      // Position 1 hands this comment's own id to the host's onCommentAction.
      if (which == 1)
        this.commentView.host.onCommentAction(this.comment.get_id());
      // Position 2 starts CommentTask with this comment's id; both branches build CommentTask and
      // differ only in whether the token leads the argument array.
      if (which == 2)
      {
        String token = this.commentView.host.getToken();
        if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
          this.commentView.new CommentTask(this.commentView.host).start(new String[] { this.comment.get_id() });
        else
          this.commentView.new CommentTask(this.commentView.host).start(new String[] { token, this.comment.get_id() });
      }
    }
    else if (this.items.length == 2)
    {
      if (which == 0)
      {
        // With two items, the first position depends on authorship: an author gets
        // onCommentAction, anyone else gets the reply-to task.
        if (this.commentView.isAuthor)
        {
          this.commentView.host.onCommentAction(this.comment.get_id());
        }
        else
        {
          String token = this.commentView.host.getToken();
          String replyToId = this.comment.getReplyTo().get_id();
          if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
            this.commentView.new ExternalReplyToTask(this.commentView.host).start(new String[] { replyToId });
          else
            this.commentView.new ReplyToTask(this.commentView.host).start(new String[] { token, replyToId });
        }
      }
      // The second position is the mirror of the first: an author gets CommentTask, anyone else
      // gets onCommentAction.
      if (which == 1)
      {
        if (this.commentView.isAuthor)
        {
          String token = this.commentView.host.getToken();
          if ((this.commentView.host.getAccountToken().equals("")) && (UserSession.isExternalLogin()))
            this.commentView.new CommentTask(this.commentView.host).start(new String[] { this.comment.get_id() });
          else
            this.commentView.new CommentTask(this.commentView.host).start(new String[] { token, this.comment.get_id() });
        }
        else
        {
          this.commentView.host.onCommentAction(this.comment.get_id());
        }
      }
    }
    else if ((this.items.length == 1) && (which == 0))
    {
      // A one-item menu offers only onCommentAction. Any other length or position falls straight
      // through to the close notification.
      this.commentView.host.onCommentAction(this.comment.get_id());
    }
    // No branch returns early, so this runs after every tap, including positions that matched
    // nothing.
    this.commentView.host.onMenuClosed();
  }
}
