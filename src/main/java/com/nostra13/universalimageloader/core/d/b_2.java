/*
 * An a_2 whose callbacks do nothing; only a can be overridden, since b is final.
 */
package com.nostra13.universalimageloader.core.d;

import android.graphics.Bitmap;

public class b_2 implements a_2 {

	public b_2() {
	}

	@Override
	public void a(final Bitmap loadedImage)  {

	}

	@Override
	public final void b() {
	}
}
