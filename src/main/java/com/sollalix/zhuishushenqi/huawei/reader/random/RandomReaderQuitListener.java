/*
 * Handles the quit dialog's button: it dismisses the dialog, makes two calls carrying the quit
 * choice string and the activity's chapterCount, then finishes the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;

final class RandomReaderQuitListener implements DialogInterface.OnClickListener {

	private ReaderRandomActivity activity;

	RandomReaderQuitListener(ReaderRandomActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		com.umeng.a.b_2.a(this.activity, "random_reader_quit_choice", "quit");
		com.umeng.a.b_2.a((Context) this.activity, "random_reader_book_chapter_count", (Map) null, this.activity.chapterCount);
		this.activity.finish();
	}
}
