package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.graphics.Bitmap;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

import java.io.FileOutputStream;
import java.io.IOException;

/** Keeps the book's cover, once downloaded, as a JPEG at the path; a failed download keeps none. */
final class CoverDownloadCallback implements TaskListener {
	private final String coverFilePath;

	CoverDownloadCallback(EpubCacheManager manager, String coverFilePath) {
		this.coverFilePath = coverFilePath;
	}

	@Override
	public void onStart(Object message) {
	}

	@Override
	public void onResult(Object bitmap) {
		if (bitmap instanceof Bitmap) {
			try (FileOutputStream out = new FileOutputStream(coverFilePath)) {
				((Bitmap) bitmap).compress(Bitmap.CompressFormat.JPEG, 90, out);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
}
