/*
 * Animation interpolator that moves fast at first and slows to a stop at the end.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator
        implements Interpolator {
    // ease-out quintic curve: (t - 1)^5 + 1
    public final float getInterpolation(float source) {
        // Example: t = 0.5 gives (-0.5)^5 + 1 = 0.96875, while t = 0 gives 0 and t = 1 gives 1.
        float shifted = source - 1.0F;
        return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
    }
}
