/*
 * Pairs a splash record with a bitmap in one holder; each field is set and read on its own and
 * stays null until its setter is called.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import android.graphics.Bitmap;

import com.sollalix.zhuishushenqi.huawei.db.SplashRecord;

public class SplashAdvert {

	private SplashRecord splashRecord;
	
	private Bitmap bitmap;

	public SplashRecord getSplashRecord() {
		return splashRecord;
	}

	public void setSplashRecord(SplashRecord splashRecord) {
		this.splashRecord = splashRecord;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}
	
	
	
}
