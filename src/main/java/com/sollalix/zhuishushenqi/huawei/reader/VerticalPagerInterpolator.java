/*
 * Interpolator for VerticalViewPager scroll animations. The pager passed in is ignored.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.animation.Interpolator;

final class VerticalPagerInterpolator
        implements Interpolator {
    VerticalPagerInterpolator(VerticalViewPager paramVerticalViewPager) {
    }

    // ease-out quintic curve: (t - 1)^5 + 1
    public final float getInterpolation(float paramFloat) {
        float shifted = paramFloat - 1.0F;
        // Worked values: t=0 gives 0, t=0.5 gives 1-0.03125=0.96875, and t=1 gives 1, so most of
        // the motion happens early.
        return shifted * (shifted * shifted * shifted * shifted) + 1.0F;
    }
}
