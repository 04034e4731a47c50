package com.sollalix.zhuishushenqi.huawei.ui.home;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeShelfTest {

    /** A book put on the shelf as the details screen does, last read at readTime. */
    static BookReadRecord shelve(String bookId, String title, long readTime) {
        BookInfo info = new BookInfo();
        info.setId(bookId);
        info.setTitle(title);
        BookReadRecord record = BookReadRecord.create(info);
        record.setReadTime(readTime);
        record.save();
        return record;
    }

    static HomeShelfFragment openShelf() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeShelfFragment shelf = (HomeShelfFragment) home.getSupportFragmentManager().findFragmentByTag(HomeActivity.TAG_SHELF);
        // the server's shelf advert comes in a moment later
        await(() -> titles(shelf).contains("本周排行") || shelf.adapter.getCount() == 0);
        return shelf;
    }

    static List<String> titles(HomeShelfFragment shelf) {
        List<String> titles = new ArrayList<String>();
        for (BookShelf item : shelf.adapter.getShelves()) {
            switch (item.getType()) {
                case BookShelf.TYPE_BOOK:
                    titles.add(item.getBookRecord().getTitle());
                    break;
                case BookShelf.TYPE_ADVERT:
                    titles.add(item.getAdvert().getTitle());
                    break;
                case BookShelf.TYPE_TXT:
                    titles.add(item.getTxt().getName());
                    break;
                default:
                    titles.add("type " + item.getType());
            }
        }
        return titles;
    }

    private static void longPress(HomeShelfFragment shelf, int position) {
        ListView list = shelf.listView;
        list.getOnItemLongClickListener().onItemLongClick(list, null, position + list.getHeaderViewsCount(), position);
    }

    private static void confirm(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Before
    public void signedOut() {
        UserSession.setAccount(null);
    }

    @Test
    public void shelfListsTheBooksAndFilesOnItWithTheAdvertInItsSlot() throws Exception {
        shelve("b001", "The Lantern Road", 2000L);
        shelve("b002", "Salt and Iron", 3000L);
        BookReadRecord.getOrCreate(new BookInfo() {{ setId("b003"); setTitle("Winter Garden"); }});
        File txt = new File(RuntimeEnvironment.getApplication().getFilesDir(), "notes.txt");
        txt.createNewFile();
        txt.setLastModified(1000L);
        TxtFileObject.add(new BookFile(txt));

        HomeShelfFragment shelf = openShelf();

        List<String> expected = new ArrayList<String>();
        expected.add("Salt and Iron");
        expected.add("本周排行");
        expected.add("The Lantern Road");
        expected.add("notes.txt");
        assertEquals(expected, titles(shelf));
    }

    @Test
    public void openingABookWithNewChaptersClearsItsMark() throws Exception {
        BookReadRecord record = shelve("b001", "The Lantern Road", 2000L);
        record.setUnread(true);
        record.save();
        HomeShelfFragment shelf = openShelf();

        shelf.listView.performItemClick(null, 0, 0);

        assertFalse(BookReadRecord.get("b001").isUnread());
        assertTrue(BookReadRecord.get("b001").getReadTime() > 2000L);
    }

    @Test
    public void longPressDeleteTakesTheBookOffTheShelf() throws Exception {
        shelve("b001", "The Lantern Road", 2000L);
        shelve("b002", "Salt and Iron", 3000L);
        HomeShelfFragment shelf = openShelf();

        longPress(shelf, 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // no chapters known yet: the cache entry is left out of the menu
        assertEquals("删除", Shadows.shadowOf(menu).getItems()[3].toString());
        Shadows.shadowOf(menu).clickOnItem(3);
        confirm(ShadowAlertDialog.getLatestAlertDialog());

        assertNull(BookReadRecord.getOnShelf("b002"));
        assertNotNull(BookReadRecord.get("b002"));
        assertFalse(titles(shelf).contains("Salt and Iron"));
        assertTrue(titles(shelf).contains("The Lantern Road"));
    }

    @Test
    public void longPressDetailsOpensTheBooksDetails() throws Exception {
        shelve("b001", "The Lantern Road", 2000L);
        HomeShelfFragment shelf = openShelf();

        longPress(shelf, 0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);

        Intent details = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BookInfoActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("b001", details.getStringExtra("book_id"));
    }

    @Test
    public void editModeDeletesTheSelectedEntries() throws Exception {
        shelve("b001", "The Lantern Road", 2000L);
        shelve("b002", "Salt and Iron", 3000L);
        shelve("b003", "Winter Garden", 1000L);
        HomeShelfFragment shelf = openShelf();

        shelf.showOptionsDialog();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(shelf.adapter.isEditing());
        shelf.listView.performItemClick(null, 0, 0);
        shelf.listView.performItemClick(null, 2, 2);
        shelf.getView().findViewById(R.id.shelf_edit_delete).performClick();
        confirm(ShadowAlertDialog.getLatestAlertDialog());

        assertFalse(shelf.adapter.isEditing());
        assertNull(BookReadRecord.getOnShelf("b002"));
        assertNull(BookReadRecord.getOnShelf("b001"));
        assertNotNull(BookReadRecord.getOnShelf("b003"));
    }

    @Test
    public void pullToRefreshMarksBooksWithNewChapters() throws Exception {
        BookInfo info = new BookInfo();
        info.setId("b001");
        info.setTitle("The Lantern Road");
        info.setLastChapter("Chapter 1");
        info.setChaptersCount(1);
        BookReadRecord.create(info);
        HomeShelfFragment shelf = openShelf();

        shelf.getView().findViewById(R.id.shelf_empty_refresh).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        await(() -> BookReadRecord.get("b001").isUnread());
        assertEquals("Chapter 3 The Ferry", BookReadRecord.get("b001").getLastChapter());
        assertEquals(3, BookReadRecord.get("b001").getChaptersCount());
    }
}
