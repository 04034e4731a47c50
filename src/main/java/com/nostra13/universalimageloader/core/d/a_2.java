package com.nostra13.universalimageloader.core.d;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Two-step callback: a receives the loaded Bitmap, while b takes no arguments. It is the image
 * loader's ImageLoadingListener: a completed load calls a, a failed one calls b.
 */
public interface a_2 extends ImageLoadingListener {
	void a(final Bitmap loadedImage);

	void b();

	@Override
	default void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		b();
	}

	@Override
	default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		a(loadedImage);
	}

	@Override
	default void onLoadingCancelled(String imageUri, View view) {
	}
}
