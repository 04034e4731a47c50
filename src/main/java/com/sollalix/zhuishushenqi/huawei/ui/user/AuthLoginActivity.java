package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.AccountEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.HuaweiSignInEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.HuaweiSignInManager;

/**
 * The sign-in screen: a Huawei ID, or QQ, WeChat or Weibo through ShareSDK, gives an identity; the
 * app signs in to its server with it, keeps the account and tells the app (AccountEvent). The
 * screen then closes with RESULT_OK; closed without signing in, it gives result code 1.
 */
public class AuthLoginActivity extends BaseActivity {
    /**
     * Where a sign-in was started from.
     */
    public enum Source {
    }

    /** The server's names of the ShareSDK platforms: QQ, WeChat, Weibo. */
    static final String[] platformCodes = {"qq", "weixin", "weibo"};
    private static final String HUAWEI = "huawei";

    /** The ShareSDK platforms' results (AuthPlatformActionListener). */
    Handler handler = new AuthResultHandler(this);
    HuaweiSignInManager huaweiHelper;
    /** The server's name of the ShareSDK platform being authorized. */
    private String platformCode;

    public static Intent createIntent(Context context) {
        return new Intent(context, AuthLoginActivity.class);
    }

    public static Intent buildIntent(Context context) {
        return createIntent(context);
    }

    public static Intent getLoginIntent(Context context) {
        return createIntent(context);
    }

    public static void startLogin(Activity activity) {
        activity.startActivity(createIntent(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_login);
        findViewById(R.id.auth_close).setOnClickListener(new CloseClickListener(this));
        findViewById(R.id.auth_agreement).setOnClickListener(new UserAgreementClickListener(this));
        setPlatformButton(R.id.auth_huawei, new HuaweiLoginClickListener(this));
        setPlatformButton(R.id.auth_qq, new QZoneLoginClickListener(this));
        setPlatformButton(R.id.auth_wechat, new WechatLoginClickListener(this));
        setPlatformButton(R.id.auth_weibo, new SinaWeiboLoginClickListener(this));
        this.huaweiHelper = HuaweiSignInManager.getInstance(this);
        this.huaweiHelper.buildApiClient();
        BusProvider.getInstance().register(this);
    }

    private void setPlatformButton(int id, View.OnClickListener listener) {
        View button = findViewById(id);
        button.setOnClickListener(listener);
        button.setOnTouchListener(new AuthTouchListener(this));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // connected before the user taps, so the Huawei button signs in at the first tap
        this.huaweiHelper.connect();
    }

    @Override
    protected void onStop() {
        this.huaweiHelper.disconnect();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        this.huaweiHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Asks the ShareSDK platform (platformName) for its identity; code is the server's name of it.
     * view is the button tapped; whether it was the platform's own button (fromPlatformButton)
     * changes nothing here.
     */
    static void authorize(AuthLoginActivity activity, View view, String platformName, String code, boolean fromPlatformButton) {
        activity.platformCode = code;
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(new AuthPlatformActionListener(activity));
        platform.authorize();
    }

    /**
     * A pressed platform button shrinks a little until it is let go.
     */
    static void startTouchAnimation(AuthLoginActivity activity, View view) {
        ScaleAnimation animation = new ScaleAnimation(1f, 0.95f, 1f, 0.95f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    @Subscribe
    public void onHuaweiSignIn(HuaweiSignInEvent event) {
        login(HUAWEI, event.getOpenId(), event.getAccessToken(), event.getDisplayName());
    }

    private void login(String platform, String platformUserId, String platformToken, String nickname) {
        new LoginTask().start(platform, platformUserId, platformToken, nickname);
    }

    /**
     * The server took the identity: the account is kept across starts and the app told of it.
     */
    void onLoggedIn(Account account) {
        MyApplication.getInstance().saveAccount(account);
        BusProvider.getInstance().post(new AccountEvent(account));
        ActivityStack.showToastRes(this, R.string.auth_login_success);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * arg1: 1 the platform gave its identity, 2 it failed, 3 the user cancelled; obj the platform.
     */
    static final class AuthResultHandler extends Handler {
        private final AuthLoginActivity activity;

        AuthResultHandler(AuthLoginActivity activity) {
            this.activity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                Platform platform = (Platform) msg.obj;
                this.activity.login(this.activity.platformCode, platform.getDb().getUserId(), platform.getDb().getToken(),
                        platform.getDb().getUserName());
            } else {
                ActivityStack.showToastRes(this.activity, msg.arg1 == 2 ? R.string.auth_login_auth_failed : R.string.auth_login_cancelled);
            }
        }
    }

    final class LoginTask extends BaseAsyncTask<String, Void, Account> {
        @Override
        protected Account doInBackground(String... params) {
            try {
                return ApiClient.getApi().login(params[0], params[1], params[2], params[3]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Account account) {
            if (isFinishing()) {
                return;
            }
            if (account == null || account.getToken() == null) {
                ActivityStack.showToastRes(AuthLoginActivity.this, R.string.auth_login_failed);
            } else {
                onLoggedIn(account);
            }
        }
    }
}
