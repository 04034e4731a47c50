package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.reader.random.RandomBookTask;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

/**
 * The mystery books' lock: the discover tab's mystery entry counts down here first. The countdown
 * goes by the clock (when the screen comes on again it starts over with the time gone by); at its
 * end the mystery books are unlocked for good and the next one opens in place of this screen.
 * Channels of the online parameter switch_secret_to_random have them unlocked from the start.
 */
public class MysteryActivity extends BaseActivity {
    static final long COUNTDOWN = 30 * 1000;
    private static final String KEY_UNLOCKED = "mystery_unlocked";
    TextView countdownText;
    long lastTickTime;
    private long startTime;
    private MysteryCountDownTimer timer;
    private final MysteryReceiver receiver = new MysteryReceiver(this);

    public static boolean isUnlocked(Context context) {
        return AnalyticsTracker.isSecretToRandomSwitchOn(context) || com.arcsoft.hpay100.b.c.j(context, KEY_UNLOCKED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mystery);
        setTitleBarRes(R.string.home_find_mystery);
        this.countdownText = (TextView) findViewById(R.id.mystery_countdown);
        this.startTime = SystemClock.elapsedRealtime();
        startCountdown();
        registerReceiver(this.receiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
    }

    private void startCountdown() {
        this.countdownText.setText(String.valueOf((COUNTDOWN - (SystemClock.elapsedRealtime() - this.startTime)) / 1000));
        this.timer = new MysteryCountDownTimer(this, COUNTDOWN, COUNTDOWN, SystemClock.elapsedRealtime() - this.startTime);
        this.timer.start();
    }

    void handleBroadcast() {
        if (!isUnlocked(this)) {
            this.timer.cancel();
            startCountdown();
        }
    }

    void onCountdownFinished() {
        com.arcsoft.hpay100.b.c.b(this, KEY_UNLOCKED, true);
        new RandomBookTask(this, 0, true).start();
    }

    /**
     * The time gone by ended the countdown before its timer.
     */
    void onCountdownExpired() {
        this.timer.cancel();
    }

    @Override
    protected void onDestroy() {
        this.timer.cancel();
        unregisterReceiver(this.receiver);
        super.onDestroy();
    }
}
