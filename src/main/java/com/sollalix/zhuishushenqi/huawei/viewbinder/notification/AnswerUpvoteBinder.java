/*
 * Notification binder for an upvote on the user's help answer. The main line is the voter's
 * nickname plus a fixed "liked your answer" phrase, the sub line is the answer text, and a tap
 * opens the answer by id.
 */
package com.sollalix.zhuishushenqi.huawei.viewbinder.notification;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.NotificationItem;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpAnswerDetailActivity;

public class AnswerUpvoteBinder extends NotifBinder
{
	public static final String LABEL = "bookaid_answer_upvote";

	public AnswerUpvoteBinder(NotificationItem item)
	{
		super(item);
	}

	@Override
	public String getMainText()
	{
		// Requires an item with a trigger; a null nickname is printed as the text null.
		return getItem().getTrigger().getNickname() + " 点赞了你的回答";
	}

	@Override
	public String getSubText()
	{
		return getItem().getMyBookAidAnswer().getContent();
	}

	@Override
	public Intent getIntent(Context context)
	{
		Intent intent = new Intent(context, NewBookHelpAnswerDetailActivity.class);
		// The id comes from the user's own answer, matching the sub line.
		intent.putExtra("answerId", getItem().getMyBookAidAnswer().get_id());
		return intent;
	}

	@Override
	public String getLabel()
	{
		return "bookaid_answer_upvote";
	}

	@Override
	protected int getIconRes()
	{
		return R.drawable.ic_notif_post;
	}
}
