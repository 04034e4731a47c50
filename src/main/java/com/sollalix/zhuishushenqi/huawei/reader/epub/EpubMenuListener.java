/*
 * Forwards a table-of-contents click from the menu layout to the EPUB reader, using the clicked
 * position as the chapter index.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import com.sollalix.zhuishushenqi.huawei.reader.cartoon.MenuLayout;

final class EpubMenuListener implements MenuLayout.TocClickListener {

	private EpubReader epubReader;

	EpubMenuListener(EpubReader epubReader) {
		this.epubReader = epubReader;
	}

	@Override
	public void onItemSelected(int position) {
		// 跳转到指定章节
		epubReader.gotoChapter(position);
	}

}
