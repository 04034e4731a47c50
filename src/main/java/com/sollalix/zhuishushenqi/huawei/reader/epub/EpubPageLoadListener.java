/*
 * On each page load, reloads the reader's current page from its page state; the gotoPage argument
 * is not used.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

final class EpubPageLoadListener implements PageLoader.PageLoadCallback {

	private EpubReader epubReader;

	EpubPageLoadListener(EpubReader epubReader) {
		this.epubReader = epubReader;
	}

	@Override
	public void onPageLoaded(int gotoPage) {
		EpubReader.loadPage(epubReader, epubReader.pageState.page, true);
	}
}
