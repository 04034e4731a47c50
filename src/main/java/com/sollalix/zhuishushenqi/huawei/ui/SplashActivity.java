package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.huawei.android.hms.agent.HMSAgent;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/**
 * The launcher: shows the splash for the online parameter ad_splash_count_down_time seconds
 * (skippable), checks for an app update through HMS, then opens the home screen.
 */
public class SplashActivity extends BaseActivity implements View.OnClickListener {
    private final Handler handler = new Handler();
    private TextView skipView;
    private boolean homeOpened;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        this.skipView = (TextView) findViewById(R.id.splash_skip);
        this.skipView.setOnClickListener(this);
        HMSAgent.connect(this, new HmsUpdateCallback(this));
        countDown(AnalyticsTracker.getAdSplashCountDownTime(this));
    }

    /**
     * Shows the seconds left and comes back each second until none are left.
     */
    private void countDown(long seconds) {
        if (seconds <= 0) {
            openHome();
            return;
        }
        this.skipView.setText(getString(R.string.splash_skip, seconds));
        this.handler.postDelayed(new DelayedCallbackRunner(this, new SplashCallback() {
            @Override
            public void onDelayElapsed(long time) {
                countDown(time - 1);
            }
        }, seconds), 1000);
    }

    @Override
    public void onClick(View view) {
        openHome();
    }

    private void openHome() {
        if (this.homeOpened || isFinishing()) {
            return;
        }
        this.homeOpened = true;
        this.handler.removeCallbacksAndMessages(null);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    interface SplashCallback {
        void onDelayElapsed(long time);
    }
}
