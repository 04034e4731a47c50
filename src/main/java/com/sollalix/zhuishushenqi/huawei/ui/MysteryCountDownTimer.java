/*
 * Drives MysteryActivity's countdown, writing the remaining whole seconds to countdownText on each
 * tick and recording the tick time in lastTickTime.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.CountDownTimer;

import java.util.Date;

final class MysteryCountDownTimer extends CountDownTimer {
    private MysteryActivity activity;
    private long offset;

    /**
     * Ticks once per second; countUpTime is subtracted from every remaining time, so the shown
     * countdown ends that many milliseconds before the timer does.
     */
    MysteryCountDownTimer(MysteryActivity activity, long millisInFuture, long countUpTotal, long countUpTime) {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.offset = countUpTime;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.activity.lastTickTime = new Date().getTime();
        // Example: with 10500 ms left and an offset of 3000, integer division shows 7. Once the
        // difference reaches zero or below, the activity's finish and expiry handlers run, and
        // they run again on each later tick because the timer is not cancelled here.
        long mUntil = millisUntilFinished - this.offset;
        if (mUntil > 0) {
            this.activity.countdownText.setText(String.valueOf(mUntil / 1000));
        } else {
            this.activity.onCountdownFinished();
            this.activity.onCountdownExpired();
        }
    }

    @Override
    public final void onFinish() {
        this.activity.onCountdownFinished();
    }
}
