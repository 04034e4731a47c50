package com.sollalix.zhuishushenqi.huawei.ui;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookInfoActivityTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    private static BookInfoActivity open(String bookId) throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), bookId);
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        return details;
    }

    private static String text(BookInfoActivity details, int id) {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    @Test
    public void detailsShowTheBookAndPutItOnAndOffTheShelf() throws Exception {
        BookInfoActivity details = open("b001");
        assertEquals("The Lantern Road", text(details, R.id.book_info_name));
        assertEquals("Mei Lin", text(details, R.id.book_info_author));
        assertEquals("加入书架", text(details, R.id.book_info_shelf));

        details.findViewById(R.id.book_info_shelf).performClick();
        BookReadRecord record = BookReadRecord.getOnShelf("b001");
        assertEquals("Chapter 3 The Ferry", record.getLastChapter());
        assertEquals("http://statics.novelreader.example/cover/b001.png", record.getFullCover());
        assertEquals("移出书架", text(details, R.id.book_info_shelf));

        details.findViewById(R.id.book_info_shelf).performClick();
        assertNull(BookReadRecord.getOnShelf("b001"));
        assertEquals("已将《The Lantern Road》移出书架", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void readingABookOffTheShelfKeepsItOff() throws Exception {
        BookInfoActivity details = open("b002");
        details.findViewById(R.id.book_info_read).performClick();

        assertNotNull(BookReadRecord.get("b002"));
        assertNull(BookReadRecord.getOnShelf("b002"));
        assertTrue(BookReadRecord.get("b002").getReadTime() > 0);
    }

    @Test
    public void aFullShelfTakesNoMoreBooks() throws Exception {
        for (int i = 0; i < UserSession.MAX_SHELF_BOOKS; i++) {
            BookInfo info = new BookInfo();
            info.setId("full" + i);
            BookReadRecord.create(info);
        }
        BookInfoActivity details = open("b001");
        details.findViewById(R.id.book_info_shelf).performClick();

        assertNull(BookReadRecord.getOnShelf("b001"));
        assertEquals("书架已满，请先删除一些书", ShadowToast.getTextOfLatestToast());

        BookReadRecord.deleteAndSync("full0");
        details.findViewById(R.id.book_info_shelf).performClick();
        assertNotNull(BookReadRecord.getOnShelf("b001"));
    }
}
