/*
 * Static helpers: one builds an endlessly repeating rotation, and the others turn a millisecond
 * count into an hh:mm:ss or mm:ss string or pad a number to two digits.
 */
package com.sollalix.zhuishushenqi.huawei.util.a;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public final class AnimTimeUtil {

    public static int status = 0;
    public static String label = "";

    /**
     *  an endless linear rotation around the view's center
     */
    public static RotateAnimation createRotateAnimation() {

        RotateAnimation rotateAnimation =  new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        LinearInterpolator linearInterpolatorFix = new LinearInterpolator();
        rotateAnimation.setInterpolator(linearInterpolatorFix);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setStartOffset(0L);
        // The animation repeats without end, so it stops only when the caller cancels it or clears
        // it from the view.
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(10 * 1000L);
        return rotateAnimation;
    }

    /**
     * Example: 3,725,000 ms gives hour 1, minute 2 and second 5, printed as 01:02:05; 65,000 ms
     * gives hour 0, so the hour part is dropped and the result is 01:05. Leftover milliseconds are
     * truncated.
     */
    public static String formatDuration(long totalMilliSeconds) {
        StringBuilder stringBuilder = new StringBuilder();
        // Hours do not wrap at 24, so 100 hours prints as 100:00:00.
        int hour = (int) (totalMilliSeconds / 3600000);
        int minute = (int) (totalMilliSeconds % 3600000 / 60000);
        int second = (int) (totalMilliSeconds % 60000) / 1000;
        if (hour != 0) {
            if (hour < 10) {
                stringBuilder.append("0").append(hour).append(":");
            } else {
                stringBuilder.append(hour).append(":");
            }
        }
        if (minute == 0) {
            stringBuilder.append("00:");
        } else if (minute < 10) {
            stringBuilder.append("0").append(minute).append(":");
        } else {
            stringBuilder.append(minute).append(":");
        }
        if (second == 0) {
            stringBuilder.append("00");
        } else if (second < 10) {
            stringBuilder.append("0").append(second);
        } else {
            stringBuilder.append(second);
        }
        return stringBuilder.toString();
    }

    /**
     * Example: 7 gives 07, and 12 gives 12.
     */
    public static String padTwoDigits(int value) {
        if (value < 10) {
            return "0" + value;
        } else {
            return "" + value;
        }
    }

}
