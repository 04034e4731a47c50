/*
 * On click, switches the activity to another book, calls b_2.a with an event key and then with the
 * chapter count gathered so far, and resets that count to 1 for the next book.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.Context;
import android.view.View;

import com.umeng.a.b_2;

import java.util.Map;

final class ChangeBookClickListener implements View.OnClickListener {
    private ReaderRandomActivity activity;

    ChangeBookClickListener(ReaderRandomActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View arg4) {
        ReaderRandomActivity.changeBook(this.activity);
        b_2.a(this.activity, "random_reader_change_book");
        b_2.a(((Context)this.activity), "random_reader_book_chapter_count", (Map) null, this.activity.chapterCount);
        // The reset follows the call that takes chapterCount, so that call gets the value from
        // before the reset; ChapterBindListener raises it again from 1.
        this.activity.chapterCount = 1;
    }
}
