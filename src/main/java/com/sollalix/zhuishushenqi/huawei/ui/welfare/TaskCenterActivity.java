/*
 * Shows the welfare center screen: a seven-day sign-in strip with gift tiers, plus a list of
 * reward tasks fetched for the logged-in account. onCreate binds and wires the views and reads the
 * intent and account. loadData then starts WelfareTask and SignInfoTask, whose onPostExecute
 * methods fill the task container and the sign strip on the UI thread. SignInfoTask stores
 * activityId, the day counts and the sign type on the activity; signToday, UserSignTask and the
 * sign dialog read these later. Tapping today's slot or the sign background runs signToday, which
 * starts UserSignTask, while tapping an earlier open slot opens showSignDialog with that slot's
 * day offset. Payment results and task-done events arrive through the event bus registered in
 * onCreate, and a successful payment reloads both panels through loadTasks.
 */
package com.sollalix.zhuishushenqi.huawei.ui.welfare;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BoolEvent;
import com.sollalix.zhuishushenqi.huawei.event.DownloadEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.TapEvent;
import com.sollalix.zhuishushenqi.huawei.model.ResetSignInfo;
import com.sollalix.zhuishushenqi.huawei.model.SignEntrty;
import com.sollalix.zhuishushenqi.huawei.model.SignPayPlan;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.model.UserSignResult;
import com.sollalix.zhuishushenqi.huawei.model.UserWelfare;
import com.sollalix.zhuishushenqi.huawei.pay.core.PaymentHelper;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.PayConfirmDialog;
import com.sollalix.zhuishushenqi.huawei.ui.ShareBookTopicActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.BindPhoneActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * The activity is its own click listener for every header control; onClick dispatches on the view
 * id.
 */
@NBSInstrumented
public class TaskCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The five injected fields are filled by the view injector during onCreate. mContainer
     * receives one WelfareTaskItem per task and is emptied by loadTasks before each reload.
     */
    @InjectView(R.id.ll_container)
    LinearLayout mContainer;
    @InjectView(R.id.iv_sign)
    ImageView iv_sign;
    @InjectView(R.id.task_page_error)
    LinearLayout mTaskPageError;
    @InjectView(R.id.task_content)
    LinearLayout mTaskContent;
    /**
     * Retry text on the error panel; in onClick it only shows a toast and does not start a reload.
     */
    @InjectView(R.id.task_page_error_txt)
    TextView mTaskretry;
    /**
     * Stays null until a SignInfoTask result arrives. signToday sends no request while it is null,
     * and ResetSignTask puts it into the SignPayPlan it builds.
     */
    String activityId;
    private PaymentHelper payHelper;
    /**
     * Read from the intent extra of the same name. When true, SignInfoTask signs in once
     * automatically and then clears it, so a later reload does not sign again.
     */
    private boolean needShowSign;
    private String userId;
    private String avatar;
    private String nickname;
    /**
     * Rebuilt by each SignInfoTask: entry i is the server date minus i days, formatted as
     * yyyy-MM-dd.
     */
    List<String> signDates;
    /**
     * Days signed so far, as reported by the server. It drives the gift tiers and the counter
     * text, and signToday shows it plus one.
     */
    private int signDays;
    /**
     * A value of 1 makes today's slot unsigned and clickable; 0 marks it signed. Any other value
     * leaves today's slot as it was.
     */
    private int signType;
    /**
     * Only passed through to the sign dialog; nothing in this class reassigns it.
     */
    private int signCycle = 7;
    /**
     * Days left until the next multiple of seven, up to 28. For example, 10 progress days gives 14
     * - 10 = 4. The dialog also receives whether this value equals 1.
     */
    private int remainingDays;
    /**
     * Copied from the same server day count as signDays, and passed to the sign dialog.
     */
    private int progressDays;
    private TextView openButton;
    private TextView closeButton;
    private TextView signDay2Text;
    private TextView signDay3Text;
    private TextView signDay4Text;
    private TextView signDay5Text;
    private TextView signDay6Text;
    private TextView signDay7Text;
    private TextView signedDaysText;
    private RelativeLayout signBg;
    private TextView noSignText;
    private TextView hasSignText;
    private TextView firstGiftText;
    private TextView secondGiftText;
    private TextView thirdGiftText;
    private TextView fourthGiftText;
    private ImageView firstGiftImage;
    private ImageView secondGiftImage;
    private ImageView thirdGiftImage;
    private ImageView fourthGiftImage;
    private ImageView signDay1Image;
    private ImageView signDay2Image;
    private ImageView signDay3Image;
    private ImageView signDay4Image;
    private ImageView signDay5Image;
    private ImageView signDay6Image;
    private ImageView signDay7Image;
    private LinearLayout signContainer;
    /**
     * The newbie task that carries the answer-for-reward title. It is kept apart from the lists,
     * so it is never added to the container as an item.
     */
    private UserWelfare.DataBean.TaskBean answerTask;

	/**
	 * Display order, assembled from the six lists below. Tasks of each block are split by reward
	 * status. loadTasks clears all seven lists, because WelfareTask clears only allTasks itself
	 * and would otherwise append every task again.
	 */
	private LinkedList<UserWelfare.DataBean.TaskBean> allTasks = new LinkedList<UserWelfare.DataBean.TaskBean>();
	private LinkedList<UserWelfare.DataBean.TaskBean> newbieRewarded = new LinkedList<UserWelfare.DataBean.TaskBean>();
	private LinkedList<UserWelfare.DataBean.TaskBean> newbieUnrewarded = new LinkedList<UserWelfare.DataBean.TaskBean>();
	private LinkedList<UserWelfare.DataBean.TaskBean> dailyRewarded = new LinkedList<UserWelfare.DataBean.TaskBean>();
	private LinkedList<UserWelfare.DataBean.TaskBean> dailyUnrewarded = new LinkedList<UserWelfare.DataBean.TaskBean>();
	private LinkedList<UserWelfare.DataBean.TaskBean> activityRewarded = new LinkedList<UserWelfare.DataBean.TaskBean>();
	private LinkedList<UserWelfare.DataBean.TaskBean> activityUnrewarded = new LinkedList<UserWelfare.DataBean.TaskBean>();

    /**
     * Receives empty message 0 from onTaskDoneEvent.
     */
    private Handler handler = new TaskCenterHandler(this);
    /**
     * Formats epoch milliseconds as yyyy-MM-dd in the default time zone; used to build signDates.
     */
    public static String formatDate(long lDate) {
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
        return formats.format(new Date(lDate));
    }

    /**
     * Formats with the pattern yyyy-MM.dd and returns the piece after the first dash, which is the
     * MM.dd part used as a slot label.
     */
    public static String formatMonthDay(long lDate) {
        SimpleDateFormat formats = new SimpleDateFormat("yyyy-MM.dd");
        String monthDate = formats.format(new Date(lDate));
        String[] tempDate = monthDate.split("-");
        if (tempDate != null) {
            return tempDate[1];
        }
        return monthDate;
    }

    /**
     * Order matters here. ButterKnife.inject and initViews need the content view set first.
     * initHeader dereferences views from both of them. initData creates payHelper before loadData
     * starts the network tasks.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        HashMap<String, String> params = new HashMap<String, String>();
        UserSession.trackEvent(this, "50",UserSession.getChannel(), null,params);
        
        // Pairs with unregister in onDestroy; onTaskDoneEvent and onPayFinish only receive events
        // while the activity is registered.
        EventBus.getDefault().register(this);
        this.setContentView(R.layout.task_center_layout);
        this.setActionBarTitle("福利中心");
        ButterKnife.inject(this);
        this.initViews();
        this.initHeader();
        this.initData();
        this.loadData();
    }

   
    /**
     * Reloads both panels: it empties the lists and the container, then starts WelfareTask and
     * SignInfoTask with the current token. If getAccount() returns null, the token lookup throws,
     * the catch prints it, and neither task starts. The clears are skipped when mContainer is
     * null.
     */
    final void loadTasks() {
        try {
            if (mContainer != null) {
            	allTasks.clear();
            	newbieRewarded.clear();
            	newbieUnrewarded.clear();
            	dailyRewarded.clear();
            	dailyUnrewarded.clear();
            	activityRewarded.clear();
            	activityUnrewarded.clear();
                mContainer.removeAllViews();
            }
            new WelfareTask().start(new String[]{UserSession.getAccount().getToken()});
            new SignInfoTask().start(new String[]{UserSession.getAccount().getToken()});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The request codes are tested independently rather than as exclusive cases. Codes 1001 and
     * 4001 hand the result to payHelper through two different methods, and code 2 only shows a
     * toast.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2) {
        	ActivityStack.showToast(this, "您已经完成这个任务");
        }
        if (requestCode == 1001) {
            payHelper.handleActivityResult(resultCode, data);
        }
        if (requestCode == 4001 && this.payHelper != null) {
            payHelper.handleResult(data);
        }
    }

    /**
     * Runs for each DownloadEvent posted on the bus and only sends empty message 0 to handler;
     * TaskCenterHandler decides what follows.
     */
    @Subscribe
    public void onTaskDoneEvent(DownloadEvent event) {
        try {
            handler.sendEmptyMessage(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looks up the sign-strip views that the injector does not cover. It must run after
     * setContentView, and initHeader then dereferences several of these fields.
     */
    private void initViews() {
        openButton = (TextView) this.findViewById(R.id.tv_sign_open);
        closeButton = (TextView) this.findViewById(R.id.tv_sign_close);
        this.findViewById(R.id.tv_sign_day1);
        signDay2Text = (TextView) this.findViewById(R.id.tv_sign_day2);
        signDay3Text = (TextView) this.findViewById(R.id.tv_sign_day3);
        signDay4Text = (TextView) this.findViewById(R.id.tv_sign_day4);
        signDay5Text = (TextView) this.findViewById(R.id.tv_sign_day5);
        signDay6Text = (TextView) this.findViewById(R.id.tv_sign_day6);
        signDay7Text = (TextView) this.findViewById(R.id.tv_sign_day7);
        firstGiftText = (TextView) this.findViewById(R.id.tv_sign_first_gift);
        firstGiftImage = (ImageView) this.findViewById(R.id.iv_sign_first_gift);
        secondGiftImage = (ImageView) this.findViewById(R.id.iv_sign_second_gift);
        thirdGiftImage = (ImageView) this.findViewById(R.id.iv_sign_third_gift);
        fourthGiftImage = (ImageView) this.findViewById(R.id.iv_sign_fourth_gift);
        secondGiftText = (TextView) this.findViewById(R.id.tv_sign_second_gift);
        thirdGiftText = (TextView) this.findViewById(R.id.tv_sign_third_gift);
        fourthGiftText = (TextView) this.findViewById(R.id.tv_sign_fourth_gift);
        signContainer = (LinearLayout) this.findViewById(R.id.ll_sign_contain);
        signDay1Image = (ImageView) this.findViewById(R.id.iv_sign_day1);
        signDay2Image = (ImageView) this.findViewById(R.id.iv_sign_day2);
        signDay3Image = (ImageView) this.findViewById(R.id.iv_sign_day3);
        signDay4Image = (ImageView) this.findViewById(R.id.iv_sign_day4);
        signDay5Image = (ImageView) this.findViewById(R.id.iv_sign_day5);
        signDay6Image = (ImageView) this.findViewById(R.id.iv_sign_day6);
        signDay7Image = (ImageView) this.findViewById(R.id.iv_sign_day7);
        signBg = (RelativeLayout) this.findViewById(R.id.rl_sign_bg);
        signedDaysText = (TextView) this.findViewById(R.id.tv_has_sign_day);
        noSignText = (TextView) this.findViewById(R.id.tv_sign_nosign);
        hasSignText = (TextView) this.findViewById(R.id.tv_sign_hassign);

    }

    /**
     * setOnClickListener also makes each view clickable. The setClickable(false) calls in
     * SignInfoTask and signToday therefore only hold because they run later, once the data has
     * arrived.
     */
    private void initHeader() {
        iv_sign.setOnClickListener(this);
        mTaskretry.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        openButton.setOnClickListener(this);
        signDay1Image.setOnClickListener(this);
        signDay2Image.setOnClickListener(this);
        signDay3Image.setOnClickListener(this);
        signDay4Image.setOnClickListener(this);
        signDay6Image.setOnClickListener(this);
        signDay5Image.setOnClickListener(this);
        signDay7Image.setOnClickListener(this);
        signBg.setOnClickListener(this);
    }

    /**
     * The user fields stay null when there is no account or no user; WelfareTask then leaves the
     * default invite URL without query parameters. payHelper is created even if the account lookup
     * throws, since that call sits outside the try.
     */
    private void initData() {
        try {
            needShowSign = getIntent().getBooleanExtra("needShowSign", false);
            if (UserSession.getAccount() != null) {
            	User user = UserSession.getAccount().getUser();
                if (user != null) {
                	userId = user.getId();
                    avatar = user.getAvatar();
                    nickname = user.getNickname();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        payHelper = PaymentHelper.getInstance(this);
        payHelper.init();
    }

    /**
     * Branches on com.arcsoft.hpay100.b.c.u. A true result shows the content and starts loading;
     * false shows the error panel and the retry text instead. The two analytics calls sit after
     * the try, so they run in both cases and also after an exception.
     */
    private void loadData() {
        try {
            if (com.arcsoft.hpay100.b.c.u(this)) {
                mTaskretry.setVisibility(View.GONE);
                mTaskPageError.setVisibility(View.GONE);
                mTaskContent.setVisibility(View.VISIBLE);
                loadTasksSafely();
            } else {
                mTaskretry.setVisibility(View.VISIBLE);
                mTaskPageError.setVisibility(View.VISIBLE);
                mTaskContent.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AnalyticsTracker.trackNewTaskCenterClick(this, "进入福利中心次数");
        AnalyticsTracker.trackNewTaskCenterOpen(this);
    }

    /**
     * loadTasks already catches its own exceptions; this adds a second catch around it.
     */
    private void loadTasksSafely() {
        try {
        	this.loadTasks();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The trace enter and exit calls bracket the handling. The switch sits inside a try, so the
     * exit call is still reached when a case throws. Day images 2 to 7 pass offsets 1 to 6 to
     * showSignDialog, the same index SignInfoTask used for that slot's date and log flag. Both
     * today's image and the sign background lead to signToday.
     */
    @Override
    public void onClick(View v) {
    	NBSEventTraceEngine.onClickEventEnter(v, this);
        try {
            switch (v.getId()) {
                case R.id.tv_sign_open:
                    this.signContainer.setVisibility(View.VISIBLE);
                    this.openButton.setVisibility(View.GONE);
                    break;
                case R.id.tv_sign_close:
                    this.signContainer.setVisibility(View.GONE);
                    this.openButton.setVisibility(View.VISIBLE);
                    break;
                case R.id.iv_sign_day1:
                    this.signToday();
                    break;
                case R.id.iv_sign_day2:
                    this.showSignDialog(1);
                    break;
                case R.id.iv_sign_day3:
                    this.showSignDialog(2);
                    break;
                case R.id.iv_sign_day4:
                    this.showSignDialog(3);
                    break;
                case R.id.iv_sign_day5:
                    this.showSignDialog(4);
                    break;
                case R.id.iv_sign_day6:
                    this.showSignDialog(5);
                    break;
                case R.id.iv_sign_day7:
                    this.showSignDialog(6);
                    break;
                case R.id.task_page_error_txt:
                	ActivityStack.showToast(this, "请联网后再操作");
                    break;
                case R.id.rl_sign_bg:
                    this.signToday();
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Marks today's slot as signed on screen and starts UserSignTask with the token and
     * activityId. The background only changes when logged in with a non-null activityId. The last
     * three steps below run in every branch, including the logged-out one and the case of a null
     * activityId.
     */
    private void signToday() {
        try {
            if(!UserSession.isLoggedIn()) {
            	ActivityStack.showToast(this, "请登录后再操作");
            	startActivity(AuthLoginActivity.createIntent(this));
            }else if(UserSession.getAccount() != null) {
            	if(activityId != null) {
            		if (this.signBg != null) {
            			this.signBg.setBackgroundResource(R.drawable.user_signed_tag_bg);
            			this.signBg.setClickable(false);
            			this.hasSignText.setVisibility(View.VISIBLE);
            			this.noSignText.setVisibility(View.GONE);
            		}
                    String token = UserSession.getAccount().getToken();
                    UserSignTask userSignTask = new UserSignTask();
                    userSignTask.start(new String[]{token, this.activityId});
            	}
            }
            this.signDay1Image.setImageResource(R.drawable.ic_sign_green);
            this.signDay1Image.setClickable(false);
            // Integer addition happens before concatenation, so with signDays 3 the counter shows
            // 4.
            this.signedDaysText.setText(this.signDays + 1 + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases payHelper and unregisters from the bus, so that later events no longer reach this
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.payHelper != null) {
            this.payHelper.release();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Maps offsets 0 to 6 onto the images of day1 to day7; any other index returns null, and a
     * caller dereferencing it would throw.
     */
    private ImageView getSignDayView(int index) {
    	return index == 0 ? this.signDay1Image : (index == 1 ? this.signDay2Image
                : (index == 2 ? this.signDay3Image : (index == 3 ? this.signDay4Image
                : (index == 4 ? this.signDay5Image : (index == 5 ? this.signDay6Image : (index == 6 ? this.signDay7Image : null))))));
    }

    /**
     * A true value counts as a successful make-up payment: it is tracked with param1 "1", toasted,
     * and both panels reload through loadTasks. A false value is tracked with "0" and toasted,
     * with no reload.
     */
    @Subscribe
    public void onPayFinish(BoolEvent event) {
        if (event.getValue()) {
        	
        	HashMap<String, String> params = new HashMap<String, String>();
            params.put("param1", "1");
            UserSession.trackEvent(this, "511", UserSession.getChannel(),"50",params);
            
            ActivityStack.showToast(this, "补签成功，补签书券与10书币已入账");
            loadTasks();
        } else {
        	
        	HashMap<String, String> params = new HashMap<String, String>();
            params.put("param1", "0");
            UserSession.trackEvent(this, "511",UserSession.getChannel(),"50",params);
            
            ActivityStack.showToast(this, "补签失败，请重新尝试");
        }
    }

    /**
     * Submits today's sign-in in the background; params must hold the token first and activityId
     * second, matching userSign's indexes.
     */
    final class UserSignTask extends BaseAsyncTask {
        private TaskCenterActivity activity;

        public UserSignTask() {
            super();
            activity = TaskCenterActivity.this;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.userSign((String[]) params);
        }

        /**
         * Cuts the response time at the first T to get the date part. If there is no T, indexOf
         * returns -1, substring throws, and the empty catch swallows it, so no dialog, TapEvent or
         * tracking happens. A day of 0 with a nonzero amount shows the dialog in amount mode. A
         * nonzero day shows it in day mode and also calls com.arcsoft.hpay100.b.c.b with two keys.
         */
        @Override
        protected void onPostExecute(Object result) {
            UserSignResult userSignResult = (UserSignResult) result;
            super.onPostExecute(userSignResult);
            if (userSignResult != null) {
                if (userSignResult.isOk()) {
                    String code = userSignResult.getTime();
                    if (code != null) {
                        try {
                            int index = code.indexOf("T");
                            String date = code.substring(0, index);
                            if (userSignResult.getDay() == 0) {
                            	if (userSignResult.getAmount() != 0) {
                            		DialogUtil.showShelfSignDialog(activity, userSignResult.getAmount(), date, userSignResult.getShare(), "mount", activity.remainingDays == 1, activity.remainingDays, activity.signCycle, activity.progressDays);
                            	}
                            } else {
                            	DialogUtil.showShelfSignDialog(activity, userSignResult.getDay(), date, userSignResult.getShare(), "day", activity.remainingDays == 1, activity.remainingDays, activity.signCycle, activity.progressDays);
                            	com.arcsoft.hpay100.b.c.b(activity, "user_account_monthly", true);
                            	com.arcsoft.hpay100.b.c.b(activity, "user_account_monthly_time", userSignResult.getMonthly());
                            }
                            EventBus.getDefault().post(new TapEvent());
                            HashMap<String, String> params = new HashMap<String, String>();
                            UserSession.trackEvent(activity, "51",UserSession.getChannel(),"50",params);
                            
                        } catch (Exception ignored) {
                        }

                    }
                } else if (userSignResult.getCode().equals("ACTIVITY_DOES_NOT_EXIST")) {
                	ActivityStack.showToast(activity, "活动不存在");
                }

                // Checked separately from the branches above. The constant-first equals keeps a
                // null code from throwing here.
                if ("TOKEN_INVALID".equals(userSignResult.getCode()) && this.activity != null) {
                    UserSession.logout(this.activity);
                }
            }
        }

        /**
         * Re-initializes ApiClient before every request. An IOException yields null, which
         * onPostExecute skips entirely.
         */
        private UserSignResult userSign(String... params) {
            UserSignResult signResult;
            try {
                ApiClient.init();
                signResult = ApiClient.getService().userSign(params[0], params[1]);
            } catch (IOException e) {
                e.printStackTrace();
                signResult = null;
            }
            return signResult;
        }
    }

    /**
     * dd is the clicked slot's day offset, from 1 to 6. It is handed, along with the dialog, to
     * ExchangeConfirmListener; the cancel button gets a DialogDismissListener.
     */
    private void showSignDialog(int dd) {
        try {
            View view = this.getLayoutInflater().inflate(R.layout.task_center_sign_layout, null);
            AlertDialog dialog = new AlertDialog.Builder(this).create();
            // A window feature has to be requested before the dialog gets content, so this
            // precedes setView and show.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // Color 0 is fully transparent, so only the inflated layout is visible and not the
            // default dialog frame.
            Drawable d = new ColorDrawable(0);
            dialog.getWindow().setBackgroundDrawable(d);
            dialog.setView(view, 0, 0, 0, 0);
            dialog.show();
            // Both buttons are found on the inflated view itself, so their listeners can be
            // attached after show.
            View cancelTx = view.findViewById(R.id.tv_dialog_cancel);
            cancelTx.setOnClickListener(new DialogDismissListener(this, dialog));
            View confirmTx = view.findViewById(R.id.tv_dialog_confirm);
            confirmTx.setOnClickListener(new ExchangeConfirmListener(this, dialog, dd));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the sign state and writes it into the activity's sign fields and strip views on the
     * UI thread. It runs alongside WelfareTask, and the two touch separate views.
     */
    final class SignInfoTask extends BaseAsyncTask {
        private TaskCenterActivity activity;
        
        public SignInfoTask() {
            super();
            activity = TaskCenterActivity.this;
        }
        
        @Override
        protected Object doInBackground(Object[] params) {
            return this.fetchSignInfo();
        }

        @Override
        protected void onPostExecute(Object result) {
            SignEntrty signEntrty = (SignEntrty) result;
            // A null result, from a missing token or a failed request, leaves the fields and the
            // strip exactly as they were.
            if (signEntrty != null) {
            	activity.activityId = signEntrty.getActivityId();
            	activity.signDays = signEntrty.getDays();
            	activity.progressDays = signEntrty.getDays();
            	// Progress above 28 matches no branch and keeps the previous remainingDays.
            	// Examples: 7 gives 0, and 8 gives 14 - 8 = 6.
            	if (activity.progressDays <= 7) {
            		activity.remainingDays = 7 - activity.progressDays;
            	} else if (7 < activity.progressDays && activity.progressDays <= 14) {
            		activity.remainingDays = 14 -activity. progressDays;
            	} else if (14 < activity.progressDays && activity.progressDays <= 21) {
            		activity.remainingDays = 21 - activity.progressDays;
            	} else if (21< activity.progressDays && activity.progressDays <= 28) {
            		activity.remainingDays = 28 - activity.progressDays;
            	}
            	activity.signType = signEntrty.getType();
                try {
                    activity.signedDaysText.setText(activity.signDays + "");
                    // Each full week lights one more gift: none below 7, the first from 7 to 13,
                    // two from 14 to 20, three from 21 to 27, and all four, including the big gift
                    // image, at exactly 28. A count above 28 matches no branch and leaves the
                    // gifts untouched.
                    if (activity.signDays < 7) {
                    	activity.firstGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                    	activity.secondGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                    	activity.thirdGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                    	activity.fourthGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                    	activity.firstGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                    	activity.secondGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                    	activity.thirdGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                    	activity.fourthGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                	} else if (activity.signDays >= 7 && activity.signDays < 14) {
                		activity.firstGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.secondGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                		activity.thirdGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                		activity.fourthGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                		activity.firstGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.secondGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                		activity.thirdGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                		activity.fourthGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                	} else if (activity.signDays >= 14 && activity.signDays < 21) {
                		activity.firstGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.secondGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.thirdGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                		activity.fourthGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                		activity.firstGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.secondGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.thirdGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                		activity.fourthGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                	} else if (activity.signDays >= 21 && activity.signDays < 28) {
                		activity.firstGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.secondGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.thirdGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.fourthGiftImage.setImageResource(R.drawable.ic_sign_gift_gray);
                		activity.firstGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.secondGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.thirdGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.fourthGiftText.setTextColor(activity.getResources().getColor(R.color.pay_charge_item_pre));
                	} else if (activity.signDays == 28) {
                		activity.firstGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.secondGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.thirdGiftImage.setImageResource(R.drawable.ic_sign_gift_red);
                		activity.fourthGiftImage.setImageResource(R.drawable.ic_sign_big_gift_red);
                		activity.firstGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.secondGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.thirdGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                		activity.fourthGiftText.setTextColor(activity.getResources().getColor(R.color.shelf_msg_highlight));
                	}
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    List<String> days = new ArrayList<String>();
                    activity.signDates = new ArrayList<String>();
                    List<String> flags = new ArrayList<String>();
                    // The first seven characters of the log are per-day flags, with index i
                    // meaning i days before the server date. A log shorter than seven characters
                    // throws and skips the rest of this try block, including the auto sign-in.
                    for(int i = 0; i < 7; i++) {
                    	flags.add(signEntrty.getLog().substring(i, i + 1));
                    }
                    SimpleDateFormat oldSdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date oldDate = oldSdf.parse(signEntrty.getDate());
                    long time = oldDate.getTime();
                    for (int i = 0; i <= 6; i++) {
                        // The offset is computed in int before the cast. The largest, for i = 6,
                        // is 518400000 ms, which stays within the int range.
                        days.add(formatMonthDay(time - (long) (24 * i * 3600 * 1000)));
                        activity.signDates.add(formatDate(time - (long) (24 * i * 3600 * 1000)));
                    }
                    // Index 0 has no label view, so offsets 1 to 6 fill the texts of day2 to day7.
                    for (int i = 0; i < days.size(); i++) {
                        if (i == 1) {
                        	activity.signDay2Text.setText(days.get(i));
                        } else if (i == 2) {
                        	activity.signDay3Text.setText(days.get(i));
                        } else if (i == 3) {
                        	activity.signDay4Text.setText(days.get(i));
                        } else if (i == 4) {
                        	activity.signDay5Text.setText(days.get(i));
                        } else if (i == 5) {
                        	activity.signDay6Text.setText(days.get(i));
                        } else if (i == 6) {
                        	activity.signDay7Text.setText(days.get(i));
                        }
                    }

                    for (int i = 0; i < 7; i++) {
                    	// Today's slot follows signType rather than its log flag, and it also
                    	// switches the big sign background between its clickable and signed
                    	// states.
                    	if (i == 0) {
                    		if(activity.signType == 1) {
                                activity.signBg.setBackgroundResource(R.drawable.user_sign_tag_bg);
                                activity.signBg.setClickable(true);
                                activity.hasSignText.setVisibility(View.GONE);
                                activity.noSignText.setVisibility(View.VISIBLE);
                                activity.getSignDayView(i).setImageResource(R.drawable.ic_sign_qian);
                                activity.getSignDayView(i).setClickable(true);
                            } else if(activity.signType == 0) {
                                activity.signBg.setBackgroundResource(R.drawable.user_signed_tag_bg);
                                activity.signBg.setClickable(false);
                                activity.hasSignText.setVisibility(View.VISIBLE);
                                activity.noSignText.setVisibility(View.GONE);
                                activity.getSignDayView(i).setImageResource(R.drawable.ic_sign_green);
                                activity.getSignDayView(i).setClickable(false);
                            }
                    	} else {
                    		// For earlier slots, flag 0 makes the slot clickable for make-up
                    		// signing, 1 shows it as signed, and 3 greys it out. Any other
                    		// character leaves that slot as it was.
                    		switch (flags.get(i)) {
                            case "0":
                            	activity.getSignDayView(i).setImageResource(R.drawable.ic_sign_bu);
                            	activity.getSignDayView(i).setClickable(true);
                            	break;
                            case "1":
                            	activity.getSignDayView(i).setImageResource(R.drawable.ic_sign_green);
                            	activity.getSignDayView(i).setClickable(false);
                                break;
                            case "3":
                            	activity.getSignDayView(i).setImageResource(R.drawable.ic_sign_gray);
                            	activity.getSignDayView(i).setClickable(false);
                                break;
                        }
                    	}
                    }

                    // The auto sign-in runs after the strip is drawn, so this loop does not
                    // overwrite signToday's changes. It can send a request because activityId was
                    // stored just above.
                    if (activity.needShowSign) {
                    	activity.signToday();
                    	activity.needShowSign = false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onPostExecute(signEntrty);
        }

        /**
         * Returns null when there is no account or token, or when the call throws.
         */
        private SignEntrty fetchSignInfo() {
            SignEntrty signEntrty = null;
            try {
                if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null) {
                    ApiClient.init();
                    signEntrty = ApiClient.getService().getSignEntrty(UserSession.getAccount().getToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return signEntrty;
        }
    }

    /**
     * Asks the server to prepare a make-up sign-in. params are the token, the plan id and a third
     * value, in that order. On success it opens a PayConfirmDialog for a SignPayPlan built from
     * the plan id and activityId.
     */
    final class ResetSignTask extends BaseAsyncTask {
        private TaskCenterActivity activity;
        private String planId;
        
        public ResetSignTask() {
            super();
            activity = TaskCenterActivity.this;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.resetSign((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            ResetSignInfo signResult = (ResetSignInfo) result;
            if (signResult != null) {
                if (signResult.isOk()) {
                    SignPayPlan mSignPayPlan = new SignPayPlan(planId, activity.activityId);
                    new PayConfirmDialog(activity, new PayPlanListener(activity, mSignPayPlan)).create().show();
                } else {
                    // A failure toasts the server's raw code string.
                    ActivityStack.showToast(activity, signResult.getCode());
                }
            }

            super.onPostExecute(signResult);
        }

        private ResetSignInfo resetSign(String... params) {
            ResetSignInfo signResult = null;
            try {
                if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null) {
                    // planId is saved before the request so that onPostExecute can build the plan.
                    // When the account check fails it stays unset, but the result is then null and
                    // no plan is built.
                    this.planId = params[1];
                    ApiClient.init();
                    signResult = ApiClient.getService().resetSign(params[0], params[1], params[2]);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return signResult;
        }
    }

    /**
     * Fetches the task blocks, sorts them into the activity's lists, and appends one
     * WelfareTaskItem per task to mContainer.
     */
    final class WelfareTask extends BaseAsyncTask {
        private TaskCenterActivity activity;
        
        public WelfareTask() {
            super();
            activity = TaskCenterActivity.this;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return this.fetchWelfare();
        }

        @Override
        protected void onPostExecute(Object result) {
        	UserWelfare userWelfare = (UserWelfare) result;
        	if (userWelfare != null) {
        		try {
                	activity.allTasks.clear();
                	// Takes the value com.arcsoft.hpay100.b.c.f returns for this userId. When that
                	// is an empty string, the default invite URL is used instead, with userId,
                	// nickname and avatar appended, unencoded, only when all three are non-null.
                	String inviteUrl = com.arcsoft.hpay100.b.c.f(activity, activity.userId, "");
                    if ("".equals(inviteUrl)) {
                        inviteUrl = AnalyticsTracker.getInviteFriendsUrl(activity);
                        if (activity.userId != null && activity.nickname != null && activity.avatar != null) {
                        	inviteUrl = inviteUrl + "?userId=" + activity.userId + "&nickname=" + activity.nickname + "&avatar=" + activity.avatar;
                        }
                    }
                    boolean isNew = userWelfare.isIsNew();
                    LinkedList<UserWelfare.DataBean> data = userWelfare.getData();
                    // Blocks are matched by their exact title, and a block with any other title is
                    // skipped. Within a block, each task goes to the rewarded or unrewarded list
                    // according to isRewardStatus.
                    for(int i = 0; i < data.size(); i++) {
                    	if("新手任务".equals(data.get(i).getBlock())) {
                    		LinkedList<UserWelfare.DataBean.TaskBean> task = data.get(i).getTask();
                    		for(int j = 0; j < task.size(); j++) {
                    			if(!"答题拿赏金".equals(task.get(j).getTitle())) {
                    				if(task.get(j).isRewardStatus()) {
                    					activity.newbieRewarded.add(task.get(j));
                    				}else {
                    					activity.newbieUnrewarded.add(task.get(j));
                    				}
                    			}else {
                    				activity.answerTask = task.get(j);
                    			}
                    		}
                    	}else if("每日任务".equals(data.get(i).getBlock())) {
                    		LinkedList<UserWelfare.DataBean.TaskBean> task = data.get(i).getTask();
                    		for(int j = 0; j < task.size(); j++) {
                    			if(task.get(j).isRewardStatus()) {
                    				activity.dailyRewarded.add(task.get(j));
                    			}else {
                    				activity.dailyUnrewarded.add(task.get(j));
                    			}
                    		}
                    	}else if ("活动任务".equals(data.get(i).getBlock())) {
                    		LinkedList<UserWelfare.DataBean.TaskBean> task = data.get(i).getTask();
                    		for(int j = 0; j < task.size(); j++) {
                    			if(task.get(j).isRewardStatus()) {
                    				activity.activityRewarded.add(task.get(j));
                    			}else {
                    				activity.activityUnrewarded.add(task.get(j));
                    			}
                    		}
						}
                    }
                    // Unrewarded tasks always come before rewarded ones. For a new user, newbie
                    // tasks lead the unrewarded group; otherwise they trail it. Rewarded tasks
                    // always run daily, then activity, then newbie.
                    if(isNew) {
                    	activity.allTasks.addAll(activity.newbieUnrewarded);
                    	activity.allTasks.addAll(activity.dailyUnrewarded);
                    	activity.allTasks.addAll(activity.activityUnrewarded);
                    	activity.allTasks.addAll(activity.dailyRewarded);
                    	activity.allTasks.addAll(activity.activityRewarded);
                    	activity.allTasks.addAll(activity.newbieRewarded);
                    }else {
                    	activity.allTasks.addAll(activity.dailyUnrewarded);
                    	activity.allTasks.addAll(activity.activityUnrewarded);
                    	activity.allTasks.addAll(activity.newbieUnrewarded);
                    	activity.allTasks.addAll(activity.dailyRewarded);
                    	activity.allTasks.addAll(activity.activityRewarded);
                    	activity.allTasks.addAll(activity.newbieRewarded);
                    }
                    if(activity.answerTask != null) {
                    	if("1".equals(AnalyticsTracker.getConfigValue(activity,"red_bag_activity_on2"))) {
                    		if(UserSession.isLoggedIn()) {
                    		}
                    	}
                    }
                    // Each string field is trimmed. A null icon, title, action, desc or button
                    // text therefore throws and ends the loop, while items already added stay in
                    // the container.
                    for (int i = 0; i < activity.allTasks.size(); i++) {
                    	String trim = activity.allTasks.get(i).getIcon().trim();
                    	String title = activity.allTasks.get(i).getTitle().trim();
                    	int voucher = activity.allTasks.get(i).getVoucher();
                    	int exp = activity.allTasks.get(i).getExp();
                    	boolean rewardStatus = activity.allTasks.get(i).isRewardStatus();
                    	boolean status = activity.allTasks.get(i).isStatus();
                    	String action = activity.allTasks.get(i).getAction().trim();
                    	String desc = activity.allTasks.get(i).getDesc().trim();
                    	String buttonText = activity.allTasks.get(i).getButtonText().trim();
                    	// The intent stays null for actions not matched below, including
                    	// fl-dayShare, which only hands the task's share data to MyApplication.
                    	Intent intent = null;

                    	if("fl-dayShare".equals(action)) {
                    		MyApplication.getInstance().setShare(activity.allTasks.get(i).getShare());
                    	}
                    	if ("fl-bind-phone".equals(action)) {// 绑定手机号
                    		intent = new Intent(activity, BindPhoneActivity.class);
                    	} else if ("fl-support".equals(action)) {// 支持作者
                    		intent = new Intent(Intent.ACTION_VIEW);
                    		intent.setData(Uri.parse("market://details?id="+ activity.getPackageName()));
                    	} else if ("fl-share-book-post".equals(action)) {// 分享书评
                    		intent = new Intent(activity, ShareBookTopicActivity.class);
                    	} else if ("fl-invite".equals(action)) {// 邀请好友
                    		AnalyticsTracker.trackNewTaskCenterInvite(activity);
                    		intent = H5BaseWebViewActivity.buildIntent(activity, "邀请好友", inviteUrl);
                    		// Called with the same userId that the lookup at the top of this
                    		// method used, together with the invite URL that was finally chosen.
                    		com.arcsoft.hpay100.b.c.g(activity, activity.userId, inviteUrl);
                    	} else if ("fl-red-bag".equals(action)) {// 答题拿红包
                    			com.umeng.a.b_2.a(activity,"answer_win_money");
                    			intent = H5BaseWebViewActivity.buildIntent(activity, "答题领红包", AppConstants.ANSWER_RED_BAG_URL);
                    	}
                    	// The item always receives the intent, even when it is null; what happens
                    	// on tap is decided inside WelfareTaskItem.
                    	WelfareTaskItem taskItem = new WelfareTaskItem(activity, trim, title, voucher, exp, rewardStatus, status, desc, intent, buttonText);
                    	activity.mContainer.addView(taskItem);
                    }
        		} catch (Exception e) {
        			e.printStackTrace();
        		}
        	}
            super.onPostExecute(userWelfare);
        }
        
        /**
         * Returns null when there is no account or token, or when the request throws;
         * onPostExecute then leaves the container empty.
         */
        private UserWelfare fetchWelfare() {
            UserWelfare userWelfare = null;
            try {
                if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null) {
                    ApiClient.init();
                    userWelfare = ApiClient.getService().getUserWelfare(UserSession.getAccount().getToken());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return userWelfare;
        }
    }
}
