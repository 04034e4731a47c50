/*
 * Row view for the welfare task list. The main constructor inflates the row layout, binds its
 * views, registers the row on the event bus, and fills in the icon, name, reward and description.
 * It then puts the status button in one of three states: rewarded and inert, finished with a
 * reward to claim, or still to do. Static helpers take a row and an activity and start its intent,
 * share the app, launch another app or copy text. Two async tasks call the API: TaskRequestTask
 * claims a reward, and SignVoucherTask sends a share voucher.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.SupportTaskEvent;
import com.sollalix.zhuishushenqi.huawei.model.ShareBean;
import com.sollalix.zhuishushenqi.huawei.model.UserTask;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.ShareSendVourBean;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.ShareHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.HashMap;

public class WelfareTaskItem extends LinearLayout {
	@InjectView(R.id.iv_task_ico)
	ImageView mTaskIcon;
	
	@InjectView(R.id.tv_task_name)
	TextView mTaskName;
	
	@InjectView(R.id.iv_can_click)
	ImageView mClickArror;
	
	@InjectView(R.id.tv_task_coin)
	TextView mTaskCoin;
	
	@InjectView(R.id.tv_task_experience)
	TextView mTaskExperience;
	
	@InjectView(R.id.tv_task_center_content)
	TextView mTaskContent;
	
	@InjectView(R.id.bt_task_center_status)
	TextView mTaskStatus;
	
	/**
	 * Built in both constructors; openWeChat posts its delayed launch on it.
	 */
	Handler handler;
	/**
	 * Target intent from the main constructor; it is null when the row is built from XML
	 * attributes.
	 */
	Intent intent;
	
	/**
	 * Activity the row was built with; TaskRequestTask shows its dialog and toast in it.
	 */
	private Activity activity;

	/**
	 * Constructor for XML inflation: it only creates the handler, so no layout, views, intent or
	 * activity are set.
	 */
	public WelfareTaskItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.handler = new WelfareHandler(this);
	}
	
	/**
	 * power and experience are shown only when non-zero. type is the button text while the task is
	 * unfinished. name also selects the reward type code in TaskStatusClickListener.
	 */
	public WelfareTaskItem(Activity context, String ico, String name, int power, int experience, boolean isReward, boolean isFinished, String content, Intent targetIntent, String type) {
		super(context);
		this.handler = new WelfareHandler(this);
		
		try {
			intent = targetIntent;
			activity = context;
			LayoutInflater inflater = LayoutInflater.from(context);
			// Passing this as the root attaches the layout to this LinearLayout, which must happen
			// before ButterKnife.inject can find the views.
			inflater.inflate(R.layout.list_item_welfare_item, this);
			ButterKnife.inject(this);
			BusProvider.getInstance().register(this);

			// The global image loader is configured again on every construction, before the icon
			// is requested.
			ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(context).build();
			ImageLoader.getInstance().init(configuration);
			// ico is a path appended to a fixed image host prefix, and the loaded picture goes
			// into mTaskIcon.
			String iconPath = "http://img.bookapp.example/" + ico;
			ImageLoader.getInstance().displayImage(iconPath, mTaskIcon);
			mTaskName.setText(name);
			if(power != 0){
				// For example, power 20 gives "+20" followed by the voucher unit.
				mTaskCoin.setText("+"+power+"书券");
				mTaskCoin.setVisibility(View.VISIBLE);
			}
			if(experience != 0){
				mTaskExperience.setText("+"+experience+"经验");
				mTaskExperience.setVisibility(View.VISIBLE);
			}
			mTaskContent.setText(content);
			// Finished and rewarded gives a white, unclickable done label. Finished but unrewarded
			// gives a claim button wired to TaskStatusClickListener. Unfinished gives a red button
			// labelled with type and wired to TaskClickListener.
			if(isFinished){
				if(isReward){
					mTaskStatus.setBackgroundResource(R.drawable.task_center_finish_and_reward);
					mTaskStatus.setTextColor(Color.parseColor("#ffffff"));
					mTaskStatus.setText("已完成");
					mTaskStatus.setClickable(false);
				}else{
					mTaskStatus.setBackgroundResource(R.drawable.task_center_finish_task);
					mTaskStatus.setTextColor(Color.parseColor("#ffffff"));
					mTaskStatus.setText("领奖励");
					mTaskStatus.setClickable(true);
					mTaskStatus.setOnClickListener(new TaskStatusClickListener(this, name));
				}
			}else{
				mTaskStatus.setClickable(true);
				mTaskStatus.setBackgroundResource(R.drawable.task_center_do_task);
				mTaskStatus.setTextColor(Color.parseColor("#D82626"));
				mTaskStatus.setText(type);
				final HashMap<String, Object> params = new HashMap<String, Object>();
				mTaskStatus.setOnClickListener(new TaskClickListener(this, name, context, params ));
			}
		} catch (Exception e) {
			// A failure while building the row is printed, and the row keeps whatever was set
			// before it.
			e.printStackTrace();
		}

	}

	/**
	 * Starts the row's intent only when one was set; exceptions such as a missing target activity
	 * are printed rather than thrown.
	 */
	static void startTargetActivity(WelfareTaskItem item, Activity activity) {
		try {
			if (item.intent != null) {
				activity.startActivity(item.intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a TaskRequestTask with token then type as its two params, and skips it when either is
	 * null.
	 */
	static void requestTaskReward(WelfareTaskItem item, String token, String type) {
		if (token != null && type != null) {
			item.new TaskRequestTask().start(new String[]{token, type});
		}
	}

	/**
	 * Records the support task for the current token and posts a SupportTaskEvent. It then starts
	 * the intent and expects a result with request code 2. Any failure along the way is printed.
	 */
	static void startSupportTask(WelfareTaskItem item, Activity activity) {
		try {
			UserSession.recordTask(UserSession.getAccount().getToken(), "fl-support");
			BusProvider.getInstance().post(new SupportTaskEvent());
			activity.startActivityForResult(item.intent, 2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts the row's intent without a null check; a failure is printed rather than thrown.
	 */
	static void startIntentActivity(WelfareTaskItem item, Activity activity) {
		try {
			activity.startActivity(item.intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Behaves the same as startIntentActivity.
	 */
	static void launchIntentActivity(WelfareTaskItem item, Activity activity) {
		try {
			activity.startActivity(item.intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Shows a hint, then opens WeChat after a short delay if it is installed.
	static void openWeChat(WelfareTaskItem item, Activity activity) {
		try {
			if (activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm") != null) {
				Intent launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
				if (launchIntent != null) {
					ActivityStack.showToast(activity, R.string.alarm_follow_to_weixin);
					// LaunchTask runs on the row's handler 2000 ms after the toast is shown.
					item.handler.postDelayed(new LaunchTask(item, activity, launchIntent), 2000L);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Shares the app using the share settings of the application; an empty link selects the share without link.
	static void shareApp(WelfareTaskItem item, Activity activity) {
		try {
			// Share settings come from the application; when there are none, nothing is shared.
			ShareBean bean = MyApplication.getInstance().getShareBean();
			if (bean != null) {
				String title = bean.getTitle();
				String picture = bean.getPicture();
				String description = bean.getDescription();
				String link = bean.getLink();
				// A null link fails this equality test, so it takes the linked share with
				// DayShareListener.
				if ("".equals(link)) {
					ShareHelper.shareWithoutLink(activity, title, description, link, picture, new DayShareCallback(activity));
				} else {
					ShareHelper.shareWithLink(activity, title, description, link, picture, new DayShareListener(activity));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Behaves the same as startTargetActivity: it starts the intent only when one is set.
	 */
	static void startIntentIfPresent(WelfareTaskItem item, Activity activity) {
		try {
			if (item.intent != null) {
				activity.startActivity(item.intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Puts a fixed plain-text string on the clipboard under the label "simple text". Neither the
	 * row argument nor any field is read.
	 */
	static void copyAccountName(WelfareTaskItem item, Activity activity) {
		((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
				.setPrimaryClip(ClipData.newPlainText("simple text", "阅读助手"));
	}

	/**
	 * Async task that sends a share voucher. params[0] is passed to the API, and an ok response
	 * triggers the sign_send_vour_success event call.
	 */
	static final class SignVoucherTask extends BaseAsyncTask {
		@Override
		protected final Object doInBackground(Object[] params) {
			return WelfareTaskItem.SignVoucherTask.sendVoucher((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			ShareSendVourBean bean = (ShareSendVourBean) result;
			super.onPostExecute(bean);
			if (bean != null && bean.isOk()) {
				com.umeng.a.b_2.a(MyApplication.getInstance(), "sign_send_vour_success");
			}
		}

		/**
		 * Returns null when the API call throws IOException, which onPostExecute treats as no
		 * success.
		 */
		private static ShareSendVourBean sendVoucher(String[] params)
		{
			ShareSendVourBean bean = null;
			try {
				ApiClient.getInstance();
				bean = ApiClient.getApi().sendShareVoucher(params[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			return bean;
		}
	}

	/**
	 * Inner async task that claims a task reward. Its params are the token, then the type code. On
	 * success it shows a done dialog; otherwise it shows the returned error code as a toast.
	 */
	final class TaskRequestTask extends BaseAsyncTask {
		
		private WelfareTaskItem item;

		TaskRequestTask() {
			// Captures the enclosing row so onPostExecute can reach its activity.
			item = WelfareTaskItem.this;
		}
		
		@Override
		protected final Object doInBackground(Object[] params) {
			return requestTask((String[]) params);
		}

		@Override
		protected final void onPostExecute(Object result) {
			UserTask userTask = (UserTask) result;
				try{
					super.onPostExecute(userTask);
					// A null result, from a failed request, shows nothing. A result that is not ok
					// shows its code as a toast.
					if(userTask != null && userTask.isOk()){
							// The dialog shows the voucher amount and experience returned by the
							// server.
							DialogUtil.showTaskDoneDialog(item.activity, userTask.getVoucher(), userTask.getExp());
					}else if(userTask != null){
						ActivityStack.showToast(item.activity, userTask.getCode());
					}
				}catch(Exception e){
					e.printStackTrace();
				}
		}

		private UserTask requestTask(String[] params){
			UserTask userTask = null;
			try {
				ApiClient.getInstance();
				// Runs off the main thread from doInBackground. Any exception becomes a null
				// result.
				userTask = ApiClient.getApi().getTaskReward(params[0], params[1]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return userTask;
		}
		
	}

}
