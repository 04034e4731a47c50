/*
 * Notification binder for a reply to the user's help comment. The main line is the replier's
 * nickname and reply text, the sub line is the user's own comment, and a tap opens the answer
 * detail with replier info attached.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;

public class BookHelpCommentReplyBinder
  extends NotifBinder
{
  public static final String LABEL = "bookaid_comment_reply";
  
  public BookHelpCommentReplyBinder(NotificationItem item)
  {
    super(item);
  }
  
  @Override
  public String getSubText()
  {
    return getItem().getMyBookAidComment().getContent();
  }

  @Override
  protected int getIconRes()
  {
    return R.drawable.ic_notif_post;
  }  
  @Override
  public String getLabel()
  {
    return "bookaid_comment_reply";
  }
  
  @Override
  public String getMainText()
  {
    NotificationItem notificationItem = getItem();
    String str = "";
    // All four parts must be present; otherwise the main line stays empty instead of showing null.
    if (notificationItem != null && notificationItem.getTrigger() != null
            && notificationItem.getTrigger().getNickname() != null
            && notificationItem.getBookAidComment() != null
            && notificationItem.getBookAidComment().getContent() != null)
    {
      // E.g. nickname A and reply B give A：B, with a full-width colon.
      str = notificationItem.getTrigger().getNickname() + "：" + notificationItem
              .getBookAidComment().getContent();
    }
    return str;
  }

  @Override
  public Intent getIntent(Context context)
  {
    Intent intent = new Intent(context, NewBookHelpAnswerDetailActivity.class);
    intent.putExtra("answerId", getItem().getBookAidAnswer().get_id());
    // Unlike the like binder, this adds a second extra built from the item itself.
    intent.putExtra("KEY_POST_REPLIER_INFO", getItem().buildRepliedInfoForCommentReply());
    return intent;
  }
}
