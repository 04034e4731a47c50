package com.nostra13.universalimageloader.core.d;

import android.graphics.Bitmap;

/**
 * Two-step callback: a receives the loaded Bitmap, while b takes no arguments.
 */
public interface a_2 {
	void a(final Bitmap loadedImage);

	void b();
}
