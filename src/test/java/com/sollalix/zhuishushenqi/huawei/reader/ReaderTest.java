package com.sollalix.zhuishushenqi.huawei.reader;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.db.SourceRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.google.gson.JsonObject;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Before
    public void signedOutWithNothingCached() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.y(AppConstants.bookDir);
        com.arcsoft.hpay100.b.c.y(AppConstants.cacheDir);
    }

    /** The reader the details screen's read button opens. */
    private static ReaderActivity readFromDetails(String bookId) throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), bookId);
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
        return open(Shadows.shadowOf(details).getNextStartedActivity());
    }

    private static ReaderActivity open(Intent intent) throws Exception {
        assertEquals(ReaderActivity.class.getName(), intent.getComponent().getClassName());
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, intent).setup().get();
        await(() -> reader.pageLoadingView.getVisibility() == View.GONE);
        return reader;
    }

    /** The shelf's list, once the server's advert is in it, and the position of the book in it. */
    private static ListView shelfList() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Fragment shelf = home.getSupportFragmentManager().findFragmentByTag("home_shelf");
        ListView list = ((PullToRefreshListView) shelf.getView().findViewById(R.id.shelf_list)).getRefreshableView();
        await(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);
        return list;
    }

    private static int bookPosition(ListView list) {
        int position = list.getHeaderViewsCount();
        while (((BookShelf) list.getItemAtPosition(position)).getType() != BookShelf.TYPE_BOOK) {
            position++;
        }
        return position;
    }

    private static void tap(ReaderActivity reader, float x) {
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 200, 0));
    }

    /** Taps the right third and waits for the pages to come to rest, the next one loaded. */
    private static void tapRight(ReaderActivity reader) throws Exception {
        tap(reader, 300);
        await(() -> reader.viewMode == 0 || reader.currentPage == 1
                && (reader.pageBinders[2].page != null || !reader.getCurrentChapter().hasNextPage()));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String shown(ReaderActivity reader, int id) {
        return text(reader.pageBinders[reader.currentPage].getView(), id);
    }

    private static void shelve(String bookId, int chaptersCount) {
        BookInfo info = new BookInfo();
        info.setId(bookId);
        info.setTitle(bookId);
        info.setChaptersCount(chaptersCount);
        BookReadRecord.create(info);
    }

    @Test
    public void pagesTurnAcrossChaptersWithTheirFootersAndTheBookReopensWhereItStopped() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        await(() -> reader.pageBinders[2].page != null);
        assertEquals("Chapter 1 The Lantern", shown(reader, R.id.reader_page_title));
        assertTrue(shown(reader, R.id.reader_page_content).startsWith("The lantern was older than the road."));
        int pages = reader.getCurrentChapter().getPageCount();
        assertTrue(pages > 1);
        assertEquals("1/" + pages, shown(reader, R.id.reader_page_number));
        assertTrue(shown(reader, R.id.reader_page_time).matches("\\d\\d:\\d\\d"));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 40).putExtra("scale", 50));
        await(() -> "80%".equals(shown(reader, R.id.reader_page_battery)));

        for (int page = 2; page <= pages; page++) {
            tapRight(reader);
            assertEquals(page + "/" + pages, shown(reader, R.id.reader_page_number));
        }
        tapRight(reader);
        assertEquals("Chapter 2 The Pass", shown(reader, R.id.reader_page_title));
        assertEquals("1/" + reader.getCurrentChapter().getPageCount(), shown(reader, R.id.reader_page_number));
        tap(reader, 10);
        assertEquals("Chapter 1 The Lantern", shown(reader, R.id.reader_page_title));
        assertEquals(pages + "/" + pages, shown(reader, R.id.reader_page_number));
        com.arcsoft.hpay100.b.c.b(reader, "volume_keys_flip", true);
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        await(() -> reader.pageBinders[2].page != null);
        tapRight(reader);
        ChapterPage stopped = reader.getCurrentChapter();
        assertEquals(1, stopped.getChapterIndex());
        assertEquals(1, stopped.getPosition());
        assertEquals(stopped.getStart(), BookReadRecord.get("b001").getPosition());

        tap(reader, 160);
        assertEquals(View.VISIBLE, reader.menuView.getVisibility());
        reader.onBackPressed();
        assertEquals(View.GONE, reader.menuView.getVisibility());

        ReaderActivity again = readFromDetails("b001");
        assertEquals(1, again.getCurrentChapter().getChapterIndex());
        assertEquals(1, again.getCurrentChapter().getPosition());
    }

    @Test
    public void theScrollModeShowsAChapterUprightAndMovesOnAtItsEnd() throws Exception {
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "reader_page_scroll", 0);
        ReaderActivity reader = readFromDetails("b001");
        assertTrue(reader.viewPager instanceof VerticalViewPager);
        int pages = reader.pageCount;
        assertEquals("Chapter 1 The Lantern", reader.chapterNameView.getText().toString());
        assertEquals("1/" + pages, reader.progressView.getText().toString());
        assertTrue(reader.pageTimeView.getText().toString().matches("\\d\\d:\\d\\d"));

        for (int page = 2; page <= pages; page++) {
            tapRight(reader);
            assertEquals(page + "/" + pages, reader.progressView.getText().toString());
        }
        tapRight(reader);
        await(() -> "Chapter 2 The Pass".equals(reader.chapterNameView.getText().toString()));
        assertEquals(0, reader.viewPager.getCurrentItem());
        assertTrue(text(reader.pageBinders[0].getView(), R.id.reader_page_content).startsWith("Snow closed the pass behind her."));
        assertEquals(1, BookReadRecord.get("b001").getChapterIndex());
    }

    /** A drag from fromY to toY across the page, in the scroll mode's pager. */
    private static void drag(ReaderActivity reader, float fromY, float toY) {
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 160, fromY, 0));
        for (int step = 1; step <= 4; step++) {
            reader.dispatchTouchEvent(MotionEvent.obtain(0, 10 * step, MotionEvent.ACTION_MOVE, 160, fromY + (toY - fromY) * step / 4, 0));
        }
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 160, toY, 0));
    }

    @Test
    public void aDragInTheScrollModeCrossesAChaptersEndToTheNextChaptersFirstPageAndBackToItsLast() throws Exception {
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "reader_page_scroll", 0);
        ReaderActivity reader = readFromDetails("b001");
        int pages = reader.pageCount;
        for (int page = 2; page <= pages; page++) {
            drag(reader, 400, 100);
        }
        assertEquals(pages + "/" + pages, reader.progressView.getText().toString());
        drag(reader, 400, 100);
        await(() -> "Chapter 2 The Pass".equals(reader.chapterNameView.getText().toString()));
        // back and on again, both chapters now in memory
        drag(reader, 100, 400);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Chapter 1 The Lantern", reader.chapterNameView.getText().toString());
        assertEquals(pages + "/" + pages, reader.progressView.getText().toString());
        drag(reader, 400, 100);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Chapter 2 The Pass", reader.chapterNameView.getText().toString());
        assertEquals(0, reader.viewPager.getCurrentItem());
        assertEquals("1/" + reader.pageCount, reader.progressView.getText().toString());
    }

    @Test
    public void theTocOpensAChapter() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        tap(reader, 160);
        reader.findViewById(R.id.read_opt_toc).performClick();
        await(() -> reader.getSupportFragmentManager().findFragmentByTag("ReaderTocDialog") != null);
        ReaderTocDialog toc = (ReaderTocDialog) reader.getSupportFragmentManager().findFragmentByTag("ReaderTocDialog");
        ListView list = (ListView) toc.getView();
        assertEquals(3, list.getCount());
        assertEquals("Chapter 3 The Ferry", list.getItemAtPosition(2));

        list.performItemClick(null, 2, 2);
        await(() -> reader.getCurrentChapter().getChapterIndex() == 2);
        assertEquals("Chapter 3 The Ferry", shown(reader, R.id.reader_page_title));
        assertTrue(shown(reader, R.id.reader_page_content).startsWith("The ferryman asked for no coin"));
        assertEquals(2, BookReadRecord.get("b001").getChapterIndex());
    }

    @Test
    public void aBookCachedFromTheShelfIsReadWithoutTheServer() throws Exception {
        shelve("b001", 3);
        ListView list = shelfList();
        list.getOnItemLongClickListener().onItemLongClick(list, null, bookPosition(list), 0);
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("缓存全本", Shadows.shadowOf(menu).getItems()[3].toString());
        Shadows.shadowOf(menu).clickOnItem(3);
        await(() -> "已缓存 3 章".equals(ShadowToast.getTextOfLatestToast()));

        TestMyApplication.server.stop();
        list.performItemClick(null, bookPosition(list), 0);
        ReaderActivity reader = open(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shown(reader, R.id.reader_page_content).startsWith("The lantern was older than the road."));
        reader.goToPage(2, true);
        await(() -> reader.getCurrentChapter().getChapterIndex() == 2);
        assertTrue(shown(reader, R.id.reader_page_content).startsWith("The ferryman asked for no coin"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void paginationCutsATextIntoPagesThatJoinToIt() {
        PageLoader loader = new PageLoader(RuntimeEnvironment.getApplication(), "b001", new TocLoader(5), new ReaderThemeUtil(RuntimeEnvironment.getApplication()));
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i < 200; i++) {
            lines.append(i == 0 ? "" : "\n").append("line ").append(i);
        }
        int[] offsets = loader.paginate(lines.toString());
        assertTrue(offsets.length > 2);
        assertEquals(0, offsets[0]);
        for (int i = 1; i < offsets.length; i++) {
            // short lines: every page starts a line and holds as many as the first one
            assertEquals('\n', lines.charAt(offsets[i] - 1));
            if (i + 1 < offsets.length) {
                assertEquals(lines.substring(0, offsets[1]).split("\n").length, lines.substring(offsets[i], offsets[i + 1]).split("\n").length);
            }
        }
        StringBuilder paragraph = new StringBuilder();
        for (int i = 0; i < 2000; i++) {
            paragraph.append("word ");
        }
        offsets = loader.paginate(paragraph.toString());
        assertTrue(offsets.length > 1);
        for (int i = 1; i < offsets.length; i++) {
            assertTrue(offsets[i] > offsets[i - 1] && offsets[i] < paragraph.length());
        }
        assertEquals(1, loader.paginate("").length);
    }

    @Test
    public void theFirstAndLastChaptersBoundTheBook() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        assertNull(reader.pageBinders[0].page);
        tap(reader, 10);
        assertEquals(0, reader.getCurrentChapter().getChapterIndex());
        assertEquals(0, reader.getCurrentChapter().getPosition());

        reader.jumpToPage(2, true);
        await(() -> reader.getCurrentChapter().getChapterIndex() == 2);
        ChapterPage last = reader.getCurrentChapter();
        assertEquals(last.getPageCount() - 1, last.getPosition());
        assertTrue(!last.hasNextPage() && last.hasPreviousPage());
        tap(reader, 300);
        assertEquals("已经是最后一章了", ShadowToast.getTextOfLatestToast());
        assertEquals(last.getStart(), reader.getCurrentChapter().getStart());

        List<ChapterPage> outside = new ArrayList<ChapterPage>();
        reader.pageLoader.loadNextChapter(3, outside::add, false);
        reader.pageLoader.loadPreviousChapter(-1, outside::add, false);
        assertEquals(2, outside.size());
        assertNull(outside.get(0));
        assertNull(outside.get(1));
    }

    @Test
    public void aCachedChapterIsReadFromTheDeviceAndTheOthersFromTheServer() throws Exception {
        TocLoader tocLoader = new TocLoader(5);
        tocLoader.setBookId("b001");
        PageLoader loader = new PageLoader(RuntimeEnvironment.getApplication(), "b001", tocLoader, new ReaderThemeUtil(RuntimeEnvironment.getApplication()));
        loader.loadToc();
        loader.cacheChapters(1);
        await(() -> "已缓存 2 章".equals(ShadowToast.getTextOfLatestToast()));

        for (com.google.gson.JsonElement chapter : TestMyApplication.server.collection("chapters")) {
            ((JsonObject) chapter).addProperty("body", "Rewritten.");
        }
        ChapterLink[] links = loader.getChapterLinks();
        assertEquals("Rewritten.", new ReaderChapter(0, 3, links[0], loader.fetchChapter(0)).getBody(null));
        assertTrue(new ReaderChapter(1, 3, links[1], loader.fetchChapter(1)).getBody(null).startsWith("Snow closed the pass"));
        assertTrue(loader.isCached(2) && !loader.isCached(0));
    }

    @Test
    public void aVipChapterStaysLockedWithItsPayStateAndFreeChaptersOpenWithTheirKey() throws Exception {
        ChapterLink[] links = ApiClient.getApiService().getToc("b002", false, false).getChapters();
        ReaderChapter free = new ReaderChapter(0, 2, links[0], ApiClient.getApiService().getEncryptedChapterRoot(links[0].getLink()).getChapter());
        assertEquals(ReaderChapter.STATUS_READY, free.getStatus());
        assertTrue(free.getKey() != null && !free.getContent().equals(free.getBody(null)));
        assertEquals("The seal on the letter was still warm.", free.getBody(null));

        ReaderActivity reader = readFromDetails("b002");
        await(() -> reader.pageBinders[2].page != null);
        tapRight(reader);
        ChapterPage locked = reader.getCurrentChapter();
        assertEquals(ReaderChapter.STATUS_LOCKED, locked.getChapterStatus());
        assertNull(locked.getChapter().getBody(locked));
        View pay = reader.pageBinders[1].getView().findViewById(R.id.reader_page_pay);
        assertEquals(View.VISIBLE, pay.getVisibility());
        assertEquals("本章为付费章节，登录后购买阅读", ((TextView) pay).getText().toString());
        assertEquals("", shown(reader, R.id.reader_page_content));

        reader.findViewById(R.id.reader_download).performClick();
        await(() -> "已缓存 0 章".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!reader.pageLoader.isCached(1));
    }

    @Test
    public void everySourceModeLoadsItsTocAndChapters() {
        String[][] sources = {
                {"0", null}, {"5", null},
                {"6", "http://ss.novelreader.example/ss/b001"},
                {"3", "http://easou.novelreader.example/easou/toc?gid=b001&nid=b001"},
                {"7", "http://sogou.novelreader.example/sogou/b001"},
                {"8", "http://leidian.novelreader.example/leidian/b001"}};
        for (String[] source : sources) {
            TocLoader loader = new TocLoader(Integer.parseInt(source[0]));
            loader.setBookId("b001");
            loader.applySourceInfo("b001", null, source[1]);
            Toc toc = loader.getToc();
            assertEquals(source[0], 3, toc.getChapters().length);
            assertEquals(source[0], "Chapter 2 The Pass", toc.getChapters()[1].getTitle());
            ReaderChapter chapter = new ReaderChapter(1, 3, toc.getChapters()[1], loader.getChapter(toc.getChapters()[1], 1).getChapter());
            assertTrue(source[0], chapter.getBody(null).startsWith("Snow closed the pass"));
        }
        assertEquals(SourceRecord.get("b001", "sogou").getSogouMd().length(), 32);
    }
}
