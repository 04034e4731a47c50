/*
 * Shows the signed-in user's profile, balances and account actions. onCreate binds the views,
 * starts a BalanceTask if the session holds a token, and wires the click blocks. It then reads the
 * intent's account token and calls loadUserInfo, which starts a UserInfoTask. UserInfoTask fetches
 * a UserInfo in the background, fills the header, caches the result and copies it into the session
 * account. When the fetch fails it falls back to the cached copy. The static helpers take the
 * activity as an explicit argument, and the shared state lives in fields such as mAccountToken and
 * mNicknameUpdated. The activity registers with the event bus in onCreate and unregisters in
 * onDestroy.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.arcsoft.hpay100.b.c;
import com.squareup.otto.Subscribe;
import com.umeng.a.b_2;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BackEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.PayEvent;
import com.sollalix.zhuishushenqi.huawei.event.UserInfoChangedEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.PayBalance;
import com.sollalix.zhuishushenqi.huawei.model.User;
import com.sollalix.zhuishushenqi.huawei.model.UserInfo;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.CircularSmartImageView;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class UserInfoActivity extends BaseActivity
{
    public static Intent newIntent(Context paramContext, String paramString)
    {
        // The token goes in under the "account_token" extra, which onCreate reads back into
        // mAccountToken, so the two key strings must stay identical.
        return new IntentBuilder().setTarget(paramContext, UserInfoActivity.class).putString("account_token", paramString).getIntent();
    }

    @InjectView(R.id.portrait)
    CircularSmartImageView mPortrait;
    @InjectView(R.id.message_count)
    TextView mMessageCount;
    @InjectView(R.id.tv_user_coin)
    TextView mUserCoin;
    @InjectView(R.id.tv_user_voucher)
    TextView mUserVoucher;
    @InjectView(R.id.tv_user_bean)
    TextView mUserBean;
    @InjectView(R.id.tv_user_info_name)
    TextView mUserName;
    @InjectView( R.id.user_monthly_status_text)
    TextView mOverTime;
    @InjectView( R.id.tv_user_vip_level)
    TextView mUserLevel;
    @InjectView( R.id.user_info_month_tag_iv)
    ImageView  mMonthlyTag ;
    @InjectView( R.id.user_monthly_open_text)
    Button mOpenMonthly ;
    @InjectView(R.id.iv_user_info_circle)
    ImageView mUserMonthlyCircle;
    /**
     * The token for the profile request and for openPayAccount. It starts as the intent extra, and
     * onResume replaces it when the session token differs.
     */
    String mAccountToken;
    private View mContentView;
    /**
     * Set from each successful UserInfoTask. It stays null until one succeeds.
     */
    Date mNicknameUpdated;
    /**
     * Filled from UserSession.getDialogType in onCreate. Only "currentDay" and "threeDay" lead to
     * a dialog.
     */
    private String mPopupType;
    Handler mHandler;

    public UserInfoActivity()
    {
        // The handler is built in the constructor, so it exists before onCreate runs.
        mHandler = new UserInfoHandler(this);
    }

    static void openModifyUserInfo(UserInfoActivity activity)
    {
        // Falls back to epoch zero when no profile has loaded yet, so getTime() passes 0 instead
        // of failing on null.
        if (activity.mNicknameUpdated == null)
        {
            activity.mNicknameUpdated = new Date(0L);
        }
        activity.startActivity(ModifyUserInfoActivity.newIntent(activity, activity.mNicknameUpdated.getTime()));
    }

    static void showMessageCount(UserInfoActivity activity, int count)
    {
        // A count of zero or below hides the badge with INVISIBLE, which keeps its space in the
        // layout. For example, a count of 3 shows the text "3".
        if (count > 0)
        {
            activity.mMessageCount.setVisibility(View.VISIBLE);
            activity.mMessageCount.setText(String.valueOf(count));
        }
        else
        {
            activity.mMessageCount.setVisibility(View.INVISIBLE);
        }
    }

    static void showUserInfo(UserInfoActivity activity, UserInfo localUserInfo)
    {
        try
        {
            int lv = localUserInfo.getLv();
            int lastDay = localUserInfo.getLastDay();
            String urlPath = localUserInfo.getScaleAvatar(2);
            // The stored monthly time is treated as seconds and multiplied by 1000 to get
            // milliseconds. For example, 1000000000 becomes 1000000000000 ms, which formats as
            // "2001-09-09" in UTC, followed by the expiry suffix.
            if(lastDay > 0){
                long monthlyTime=c.a(activity,"user_account_monthly_time",0L);
                SimpleDateFormat  sdr = new SimpleDateFormat("yyyy-MM-dd");
                String date = sdr.format(new Long(monthlyTime * 1000L));
                activity.mOverTime.setText(date+"到期");
                activity.mOpenMonthly.setText("续费");
                activity.mMonthlyTag.setVisibility(View.VISIBLE);
                activity.mUserMonthlyCircle.setVisibility(View.VISIBLE);
            }else{
                activity.mMonthlyTag.setVisibility(View.GONE);
                activity.mUserMonthlyCircle.setVisibility(View.GONE);
            }
            activity.mPortrait.setImageUrl(urlPath, R.drawable.avatar_default);
            activity.mUserName.setText(localUserInfo.getNickname());
            activity.mUserLevel.setText(lv + "级");
            // Every call installs a new listener on the portrait, replacing the previous one.
            activity.mPortrait.setOnClickListener(new ReloadClickListener(activity));
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }

    static void openPayAccount(UserInfoActivity activity)
    {
        // Without a token the tap does nothing, and no message is shown.
        if (activity.mAccountToken != null)
        {
            activity.startActivity(PayAccountActivity.newIntent(activity, activity.mAccountToken));
        }
    }

    // 把服务端返回的用户信息同步到本地账号
    static void updateAccount(UserInfoActivity activity, UserInfo localUserInfo)
    {
        Account localAccount = UserSession.getAccount();
        // Without a session account nothing is copied, saved or posted.
        if (localAccount != null)
        {
            User localUser = localAccount.getUser();
            localUser.setNickname(localUserInfo.getNickname());
            localUser.setAvatar(localUserInfo.getAvatar());
            localUser.setLv(localUserInfo.getLv());
            localUser.setMobile(localUserInfo.getMobile());
            // Gender is copied only when com.arcsoft.hpay100.b.c.g returns true for it; otherwise the stored
            // gender is kept.
            if (com.arcsoft.hpay100.b.c.g(localUserInfo.getGender()))
                localUser.setGender(localUserInfo.getGender());
            try
            {
                // The account is saved first, and BackEvent is posted only if saving succeeded. A
                // failure in either call is swallowed.
                MyApplication.getInstance().saveAccount(localAccount);
                EventBus.getInstance().post(new BackEvent());
            }
            catch (Exception localException)
            {
            }
        }
    }

    static void copyAppName(UserInfoActivity activity)
    {
        ((ClipboardManager) activity.getSystemService("clipboard"))
                .setPrimaryClip(ClipData.newPlainText("simple text", "追书小说"));
    }

    static void logout(UserInfoActivity activity)
    {
        // The toast appears before any logout work starts.
        ActivityStack.showToast(activity, "已登出");
        // The server-side logout runs on its own thread, and only when the session holds a token.
        // The token is read before MyApplication.logout() runs below, and the local logout happens
        // whatever the session state.
        if ((UserSession.getAccount() != null) && (UserSession.getAccount().getToken() != null))
        {
            String token = UserSession.getAccount().getToken();
            if (token != null)
            {
                new Thread(new LogoutRunnable(activity, token)).start();
            }
        }
        MyApplication.getInstance().logout();
        // 清除本地保存的用户状态
        c.g(activity, "pref_new_unimp_notif_time", "0");
        c.g(activity, "pref_new_imp_notif_time", "0");
        c.b(activity, "remove_ad_duration", 0L);
        c.b(activity, "user_account_monthly", false);
        c.b(activity, "user_account_monthly_time", 0L);
        c.b(activity, "is_new_user", false);
        c.b(activity, "new_user_overtime", 0L);
        // The activity finishes before PayEvent is posted. This activity also subscribes to
        // PayEvent through onLogoutEvent.
        activity.finish();
        EventBus.getInstance().post(new PayEvent());
    }

    // 复制版本信息到剪贴板并弹窗提示
    static void copyVersionInfo(UserInfoActivity activity)
    {
        try
        {
            StringBuffer buffer = new StringBuffer();
            buffer.append("Channel: " + UserSession.getChannel(activity));
            buffer.append("\nVersion: " + UserSession.getVersionName(activity));
            buffer.append("\nVersionCode: " + UserSession.getVersionCode(activity));
            // User id and token are appended only for a logged-in session. If the account or user
            // is null, the inner catch drops the remaining lines and the rest still gets copied.
            if (UserSession.isLoggedIn())
            {
                try
                {
                    buffer.append("\nUserID: " + UserSession.getAccount().getUser().getId());
                    buffer.append("\ntoken: " + UserSession.getAccount().getToken());
                }
                catch (Exception localException)
                {
                }
            }
            ((ClipboardManager) activity.getSystemService("clipboard"))
                    .setPrimaryClip(ClipData.newPlainText("simple text", buffer.toString()));
            android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(activity);
            // The dialog repeats exactly the text that was just copied to the clipboard.
            builder.setMessage("版本信息已复制\n反馈软件问题时，请粘贴后发给客服\n\n" + buffer.toString());
            builder.setPositiveButton("OK", null);
            builder.show();
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }

    static void showContent(UserInfoActivity activity)
    {
        // mContentView is assigned in onCreate, so this only works after onCreate has run.
        // UserInfoTask calls it on every result, including failures.
        activity.mContentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(Bundle paramBundle)
    {
        super.onCreate(paramBundle);
        setContentView(R.layout.activity_user_info);
        // The views are bound after setContentView, so the ids resolve against this layout.
        ButterKnife.inject(this);
        // The balance request uses the session token, not the intent token, because mAccountToken
        // is only read further down.
        if ((UserSession.getAccount() != null) && (UserSession.getAccount().getToken() != null))
        {
            BalanceTask localBalanceTask = new BalanceTask(this);
            String[] arrayOfString = new String[1];
            arrayOfString[0] = UserSession.getAccount().getToken();
            Object[] arrayOfObject = arrayOfString;
            localBalanceTask.start(arrayOfObject);
        }
        HashMap<String, String> hashMap = new HashMap<String, String>();
        UserSession.logEvent(this, "70", UserSession.getSessionId(),null, hashMap);
        setupTitleBar(R.string.user_info, "个人信息", new UserInfoBackListener(this));

        // This has to happen before loadUserInfo below, which needs the token.
        mAccountToken = getIntent().getStringExtra("account_token");

        mContentView = findViewById(R.id.user_info_content);
        findViewById(R.id.user_book_help).setOnClickListener(new BookHelpClickListener(this));
        findViewById(R.id.user_message_block).setOnClickListener(new MessageClickListener(this));
        findViewById(R.id.user_ugc_block).setOnClickListener(new BookListClickListener(this));
        findViewById(R.id.user_topic_block).setOnClickListener(new TopicClickListener(this));
        findViewById(R.id.user_account_block).setOnClickListener(new AccountClickListener(this));
        findViewById(R.id.user_level_block).setOnClickListener(new LevelClickListener(this));
        findViewById(R.id.ll_user_vip_level).setOnClickListener(new VipLevelClickListener(this));

        findViewById(R.id.user_task_block).setOnClickListener(new UserInfoTaskClickListener(this));
        findViewById(R.id.user_convert_ticket).setOnClickListener(new UserInfoConvertClickListener(this));
        findViewById(R.id.user_read_history).setOnClickListener(new UserInfoHistoryClickListener(this));
        findViewById(R.id.user_convert_voice).setOnClickListener(new SpeakerClickListener(this));
        findViewById(R.id.user_setting_block).setOnClickListener(new SettingsClickListener(this));
        findViewById(R.id.user_follow_weixin).setOnClickListener(new WeixinFollowClickListener(this));

        View localView = findViewById(R.id.user_share_remove_ad);
        // When the config switch is off, the block keeps its layout visibility and gets no
        // listener.
        if (AnalyticsTracker.isConfigEnabled(this, "switch_share_remove_ad"))
        {
            localView.setVisibility(View.VISIBLE);
            View.OnClickListener localOnClickListener = new ShareRemoveAdClickListener(this);
            localView.setOnClickListener(localOnClickListener);
        }

        findViewById(R.id.bt_userinfo_logout).setOnClickListener(new LogoutClickListener(this));
        findViewById(R.id.user_info_go_account_layout).setOnClickListener(new MyAccountClickListener(this));

        findViewById(R.id.user_account_charge).setOnClickListener(new ChargeClickListener(this));

        //月度
        View localButton = findViewById(R.id.user_monthly_open_text);
        View.OnClickListener localOnClickListener2 = new MonthlyVipClickListener(this);
        localButton.setOnClickListener(localOnClickListener2);
        // The id text is filled only when the account, the user and the id are all non-null.
        if ((UserSession.getAccount() != null) && (UserSession.getAccount().getUser() != null)) {
            String str = UserSession.getAccount().getUser().getId();
            if (str != null) {
                TextView localTextView = (TextView)findViewById(R.id.tv_user_info_id);
                localTextView.setText(str);
            }
        }
        findViewById(R.id.bt_copy_userid).setOnClickListener(new RefreshClickListener(this));

        loadUserInfo();
        mPopupType = UserSession.getDialogType();
        // Any other popup type, including null, shows no dialog.
        if ("currentDay".equals(this.mPopupType))
            DialogUtil.showVipOvertimeDialog(this, "currentDay");
        else if ("threeDay".equals(this.mPopupType))
            DialogUtil.showVipOvertimeDialog(this, "threeDay");
        // Registering makes onUserInfoChanged and onLogoutEvent receive events. onDestroy undoes
        // this.
        EventBus.getInstance().register(this);
        b_2.a(this, "PERSONAL_PAGE_SHOW");
    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // When the session token differs from the current one, both tasks are rerun with the
            // new token. For example, intent token "A" and session token "B" give mAccountToken
            // "B". Any exception, such as a missing session account, is printed and the screen is
            // left as it is.
            String str = UserSession.getAccount().getToken();
            if (!mAccountToken.equals(str))
            {
                mAccountToken = str;
                new BalanceTask(this).start(new String[] { mAccountToken });
                loadUserInfo();
            }
            return;
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onUserInfoChanged(UserInfoChangedEvent paramUserInfoChangedEvent)
    {
        loadUserInfo();
    }

    @Subscribe
    public void onLogoutEvent(PayEvent paramPayEvent)
    {
        // logout posts PayEvent, so any open instance of this screen closes.
        finish();
    }

    private void loadUserInfo()
    {
        // Without a token no request is made, and only the re-login toast appears.
        if (mAccountToken != null)
        {
            new UserInfoTask(this).start(new String[] { mAccountToken });
            return;
        }
        ActivityStack.showToast(this, "账号异常，请重新授权登录后再试");
    }

    // 获取用户信息
    final class UserInfoTask extends BaseAsyncTask
    {
        /**
         * Holds the enclosing activity. The Context argument is passed only to the superclass.
         */
        private UserInfoActivity activity;

        public UserInfoTask(Context arg2)
        {
            super(arg2);
            activity = (UserInfoActivity.this );
        }

        @Override
        protected final Object doInBackground(Object[] params)
        {
            String[] arrayOfString = (String[])params;
            UserInfo localUserInfo;
            try
            {
                // The token travels in params[0]. An IOException becomes a null result, which
                // onPostExecute treats as a load failure.
                localUserInfo = ApiClient.getInstance().getUserInfo(arrayOfString[0]);
            }
            catch (IOException localIOException)
            {
                localIOException.printStackTrace();
                localUserInfo = null;
            }
            return localUserInfo;
        }

        @Override
        protected final void onPostExecute(Object paramObject)
        {
            UserInfo localObjObjUserInfo = (UserInfo)paramObject;
            // The content view is shown whatever the result, so the cached fallback or an empty
            // screen still appears.
            super.onPostExecute(localObjObjUserInfo);
            //显示
            showContent(activity);
            //如果有有效的数据
            if (localObjObjUserInfo != null)
            {
                if (localObjObjUserInfo.isOk())
                {
                    // Order on success: fill the views, cache under "savedObject_userinfo", record
                    // the nickname time, update the badge, then sync the session account.
                    showUserInfo(activity, localObjObjUserInfo);
                    MyApplication.getInstance().saveObject(localObjObjUserInfo, "savedObject_userinfo");
                    activity.mNicknameUpdated = localObjObjUserInfo.getNicknameUpdated();
                    showMessageCount(activity, NotifCountManager.getInstance(activity).getImportantCount());
                    updateAccount(activity, localObjObjUserInfo);
                }
                else if ("TOKEN_INVALID".equals(localObjObjUserInfo.getCode()))
                {
                    UserSession.handleTokenInvalid(activity);
                }
            }
            else
            {
                // The fallback reads the copy that the last successful load saved. If there is
                // none, the screen stays unfilled.
                ActivityStack.showToast(activity, "载入失败");
                UserInfo localObject = (UserInfo)MyApplication.getInstance().loadObject("savedObject_userinfo");
                if (localObject != null)
                {
                    showUserInfo(activity, localObject);
                }
            }
        }
    }

    final class BalanceTask extends ProgressTask {

        /**
         * The enclosing activity, whose balance views onResult fills.
         */
        private UserInfoActivity activity9;

        public BalanceTask(Activity paramActivity)
        {
            super(paramActivity);
            activity9 = (UserInfoActivity.this );
        }

        private PayBalance fetchBalance(String[] params)
        {
            PayBalance balance;
            try{
                // Uses the token in params[0]. An IOException gives null, which onResult ignores.
                balance = ApiClient.getInstance().getPayBalance(params[0], false);
            }catch (IOException e){
                balance = null;
                e.printStackTrace();
            }
            return balance;
        }

        @Override
        public final Object loadInBackground(Object[] params)
        {
            PayBalance my_balance;
            String[] arrayOfString = (String[]) params;
            my_balance = fetchBalance(arrayOfString);
            return my_balance;
        }

        @Override
        public final void onResult(Object obj)
        {
            PayBalance my_balance = (PayBalance)obj;

            if (my_balance != null) {
                try {
                    if(my_balance.isOk()) {

                            // The check skips the update when ViewInjector.reset has already
                            // cleared these fields.
                            if (activity9.mUserCoin != null && activity9.mUserVoucher != null && activity9.mUserBean != null) {
                                activity9.mUserCoin.setText("" + my_balance.getBalance());
                                activity9.mUserVoucher.setText("" + my_balance.getVoucherSum());
                                // The voucher text comes from getVoucherSum, while the value
                                // stored below comes from getVoucherBalance.
                                activity9.mUserBean.setText("" + my_balance.getBeanVoucherBalance());
                                //保存在共享参数的值
                                c.b(activity9, "user_corn_balance", my_balance.getBalance());
                                c.b(activity9, "user_voucher_balance", my_balance.getVoucherBalance());
                            }
                    }else {
                        // Unlike UserInfoTask, an invalid token here only shows a toast and does
                        // not go through the session handler.
                        if ("TOKEN_INVALID".equals(my_balance.getCode())) {
                            ActivityStack.showToast(activity9, "帐号无效或过期，请退出登录后重试");
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
    }
}
