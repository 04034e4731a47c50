/*
 * Click handler for a finished task's claim button. It maps the row's task name to a task type
 * code, starts a TaskRequestTask with the current account token, and then marks the button as
 * done. The type field holds the task name that WelfareTaskItem passes in, not a type code.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.graphics.Color;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

final class TaskStatusClickListener implements View.OnClickListener
{
	private WelfareTaskItem item;
	private String type;

	TaskStatusClickListener(WelfareTaskItem item, String type)
	{
		this.item = item;
		this.type = type;
	}

	@Override
	public final void onClick(View v){

		// Each case matches a task name and declares a local type code that hides the field. A
		// name that matches no case sends no request, but the button below is still marked done.
		switch (type) {
		case "首次充值":
			String token = UserSession.getAccount().getToken();
			String type = "fl-charge";
			// The local type is always a literal here, so only the token decides whether the
			// request starts.
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "支持追书":
			token = UserSession.getAccount().getToken();
			type = "fl-support";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "绑定手机":
			token = UserSession.getAccount().getToken();
			type = "fl-bind-phone";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "邀请好友":
			token = UserSession.getAccount().getToken();
			type = "fl-invite";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "分享书帖":
			token = UserSession.getAccount().getToken();
			type = "fl-share-book-post";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "每日分享":
			token = UserSession.getAccount().getToken();
			type = "fl-dayShare";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "关注追书":
			token = UserSession.getAccount().getToken();
			type = "fl-subscribe";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		case "答题拿赏金":
			token = UserSession.getAccount().getToken();
			type = "fl-red-bag";
			if(token != null && type != null){
				item.new TaskRequestTask().start(new String[]{token, type});
			}
			break;
		}
		
		// The button gets the same finished, unclickable look that the WelfareTaskItem constructor
		// uses for rewarded tasks. This happens right after the request starts, without waiting
		// for its result.
		item.mTaskStatus.setBackgroundResource(R.drawable.task_center_finish_and_reward);
		item.mTaskStatus.setTextColor(Color.parseColor("#ffffff"));
		item.mTaskStatus.setText("已完成");
		item.mTaskStatus.setClickable(false);
		
	}
	
}
