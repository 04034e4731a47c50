/*
 * Notification binder for an "agreed with your comment" event in help. The main line names the
 * user who agreed, the sub line shows the user's own comment, and a tap opens the related answer.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;

public class BookHelpCommentLikeBinder extends NotifBinder
{
	public static final String LABEL = "bookaid_comment_like";

	public BookHelpCommentLikeBinder(NotificationItem item)
	{
		super(item);
	}

	@Override
	public String getMainText()
	{
		// Fallback text without a name. It is kept if reading the nickname throws, for example
		// when the item or trigger is null.
		String result = "同感了你的评论";
		try
		{
			result = getItem().getTrigger().getNickname() + " 同感了你的评论";
		}
		catch (Exception e)
		{
		}

		return result;
	}

	@Override
	public String getSubText()
	{
		return getItem().getMyBookAidComment().getContent();
	}

	@Override
	public Intent getIntent(Context context)
	{
		Intent intent = new Intent(context, NewBookHelpAnswerDetailActivity.class);
		// Opens the related answer by its id, not the comment's id.
		intent.putExtra("answerId", getItem().getBookAidAnswer().get_id());
		return intent;
	}

	@Override
	public String getLabel()
	{
		return "bookaid_comment_like";
	}

	@Override
	protected int getIconRes()
	{
		return R.drawable.ic_notif_comment;
	}
}
