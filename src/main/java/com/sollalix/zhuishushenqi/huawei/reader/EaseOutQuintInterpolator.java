package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.animation.Interpolator;

final class EaseOutQuintInterpolator implements Interpolator {

	@Override
	public final float getInterpolation(float input) {
		return 1.0F + (input - 1.0F) * ((input - 1.0F)
				* (input - 1.0F) * (input - 1.0F) * (input - 1.0F));
	}
}
