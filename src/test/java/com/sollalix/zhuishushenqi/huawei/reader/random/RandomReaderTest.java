package com.sollalix.zhuishushenqi.huawei.reader.random;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RandomReaderTest {

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    /** Taps the discover tab's mystery entry, as a user does from the home screen, the mystery countdown done. */
    private static HomeActivity tapMystery() {
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "mystery_unlocked", true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.home_tab_find).performClick();
        ViewGroup entries = (ViewGroup) home.getSupportFragmentManager().findFragmentByTag("home_find").getView()
                .findViewById(R.id.home_find_container);
        View mystery = entries.getChildAt(entries.getChildCount() - 1);
        assertEquals("神秘书籍", ((TextView) mystery.findViewById(R.id.home_find_item_label)).getText().toString());
        mystery.performClick();
        return home;
    }

    private static ReaderRandomActivity opened(Activity from) throws Exception {
        await(() -> Shadows.shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        ReaderRandomActivity reader = Robolectric.buildActivity(ReaderRandomActivity.class, intent).setup().get();
        await(() -> reader.loadingView.getVisibility() == View.GONE && reader.pageBinders[2].page != null);
        return reader;
    }

    private static String shown(ReaderRandomActivity reader, int id) {
        return ((TextView) reader.pageBinders[reader.currentPage].getView().findViewById(id)).getText().toString();
    }

    @Test
    public void aMysteryBookIsReadPutOnTheShelfAndChangedForTheNextOne() throws Exception {
        // the last of the server's three mystery books was shown last: the next one is the first
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "randomBooks", 2);
        HomeActivity home = tapMystery();
        ReaderRandomActivity reader = opened(home);
        assertFalse(home.isFinishing());
        assertEquals("b001", reader.bookId);
        assertEquals("The Lantern Road", ((TextView) reader.findViewById(R.id.reader_random_ab_title)).getText().toString());
        assertEquals("Chapter 1 The Lantern", shown(reader, R.id.reader_page_title));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 200, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 300, 200, 0));
        await(() -> reader.currentPage == 1 && reader.pageBinders[2].page != null);
        assertEquals("2/" + reader.pageBinders[1].page.getPageCount(), shown(reader, R.id.reader_page_number));

        reader.addShelfButton.performClick();
        assertNotNull(BookReadRecord.getOnShelf("b001"));
        assertEquals("已添加", reader.addShelfText.getText().toString());
        reader.addShelfButton.performClick();
        assertNull(BookReadRecord.getOnShelf("b001"));
        assertEquals("添加到书架", reader.addShelfText.getText().toString());

        reader.findViewById(R.id.reader_random_change_book).performClick();
        ReaderRandomActivity next = opened(reader);
        assertTrue(reader.isFinishing());
        assertEquals("b002", next.bookId);
        assertEquals(1, com.arcsoft.hpay100.b.c.a(RuntimeEnvironment.getApplication(), "randomBooks", -1));
    }

    @Test
    public void withoutMysteryBooksNothingOpens() throws Exception {
        TestMyApplication.server.collection("chapters").asList().clear();
        HomeActivity home = tapMystery();
        await(() -> "打开失败或暂时未开放".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
    }
}
