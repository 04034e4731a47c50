package com.peltario.epubreader.dispatch;

import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.image.ImageTagHandler;

/**
 * Image tag handler registered for both "img" and "image" tags during pagination.
 */
final class ChapterImageHandler extends ImageTagHandler {
	ChapterImageHandler(ChapterOffsetsTask c, boolean debug,
			ZipEntryDispatcher imageFile) {
		super(true);
	}
}
