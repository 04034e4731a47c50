package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class ComicReaderTest {
    private static final String PICTURES = "http://img.novelreader.example/comic/";

    @Before
    public void signedOutWithNothingKept() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.x(com.sollalix.zhuishushenqi.huawei.AppConstants.rootDir);
    }

    /** The comic reader the details screen's read button opens, its first pictures shown. */
    static CartoonReaderActivity readFromDetails() throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "b004");
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
        return open(Shadows.shadowOf(details).getNextStartedActivity());
    }

    static CartoonReaderActivity open(Intent intent) throws Exception {
        assertEquals(CartoonReaderActivity.class.getName(), intent.getComponent().getClassName());
        CartoonReaderActivity reader = Robolectric.buildActivity(CartoonReaderActivity.class, intent).setup().get();
        await(() -> !reader.readerManager.getPictures().isEmpty() || reader.findViewById(R.id.cartoon_pay).getVisibility() == View.VISIBLE);
        return reader;
    }

    /** A tap at x across the middle of the page. */
    static void tap(CartoonReaderActivity reader, float x) {
        View pages = reader.findViewById(R.id.cartoon_pages);
        float y = reader.getResources().getDisplayMetrics().heightPixels / 2f;
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        pages.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    static void tapRight(CartoonReaderActivity reader) throws Exception {
        tap(reader, reader.getResources().getDisplayMetrics().widthPixels - 5);
    }

    @Test
    public void chaptersReadPageByPageWithTheMenuAndReopenWhereReadingStopped() throws Exception {
        CartoonReaderActivity reader = readFromDetails();
        assertEquals(Arrays.asList(PICTURES + "c004-1/1.png", PICTURES + "c004-1/2.png", PICTURES + "c004-1/3.png"),
                reader.readerManager.getPictures());
        assertEquals(0, reader.readerManager.getCurrentPage());
        tapRight(reader);
        tapRight(reader);
        assertEquals(2, reader.readerManager.getCurrentPage());
        tapRight(reader);
        await(() -> reader.currentChapter == 1 && !reader.readerManager.getPictures().isEmpty());
        assertEquals(PICTURES + "c004-2/1.png", reader.readerManager.getPictures().get(0));
        tap(reader, 5);
        await(() -> reader.currentChapter == 0);
        assertEquals(2, reader.readerManager.getCurrentPage());
        assertEquals(0, BookReadRecord.get("b004").getChapterIndex());
        assertEquals(2, BookReadRecord.get("b004").getPosition());
    }
}
