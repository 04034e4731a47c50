/*
 * Closes the EPUB reader when the task reports a result; the start notification does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;

final class EpubReaderCloseListener implements TaskListener {

	private EpubReader epubReader;

	EpubReaderCloseListener(EpubReader epubReader) {
		this.epubReader = epubReader;
	}

	@Override
	public void onStart(Object object) {

	}

	@Override
	public void onResult(Object result) {
		epubReader.close();
	}
}
