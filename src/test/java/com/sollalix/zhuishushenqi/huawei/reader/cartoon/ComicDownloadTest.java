package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.CartoonDownloadActivity;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.CartoonDownloadService;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

@RunWith(RobolectricTestRunner.class)
public class ComicDownloadTest {
    @Before
    public void signedOutWithNothingKeptAndRoomOnTheDevice() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.y(com.sollalix.zhuishushenqi.huawei.AppConstants.rootDir);
        com.arcsoft.hpay100.b.c.y(com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath.cartoonDirectory);
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100000, 50000, 50000);
    }

    /** The download screen the comic reader's menu opens. */
    static CartoonReaderDownLoadActivity downloads(CartoonReaderActivity reader) {
        ComicReaderTest.tap(reader, reader.getResources().getDisplayMetrics().widthPixels / 2f);
        reader.menuLayout.findViewById(R.id.reader_download).performClick();
        Intent intent = Shadows.shadowOf(reader).getNextStartedActivity();
        return Robolectric.buildActivity(CartoonReaderDownLoadActivity.class, intent).setup().get();
    }

    static void choose(CartoonReaderDownLoadActivity screen, int chapter) {
        screen.chapterAdapter.getView(chapter, null, screen.allChapterGrid).performClick();
    }

    /** The download button, going on past the dialog that warns of a download off Wi-Fi. */
    static void start(CartoonReaderDownLoadActivity screen) {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.download_button).performClick();
        Dialog wifi = ShadowDialog.getLatestDialog();
        assertTrue(wifi != before && wifi.isShowing());
        wifi.findViewById(R.id.tv_qd_btn).performClick();
    }

    static String button(CartoonReaderDownLoadActivity screen) {
        return screen.downloadButtonText.getText().toString();
    }

    @Test
    public void chosenChaptersDownloadPauseResumeAndReadWithoutTheServer() throws Exception {
        CartoonReaderActivity reader = ComicReaderTest.readFromDetails();
        CartoonReaderDownLoadActivity screen = downloads(reader);
        assertEquals(3, screen.allChapterGrid.getAdapter().getCount());
        choose(screen, 0);
        choose(screen, 1);
        choose(screen, 1);
        choose(screen, 1);
        assertEquals(2, DownloadManager2.getInstance().getPendingChapters("b004").size());

        // paused before its first picture (the server holds its answers meanwhile): nothing comes
        // down until it resumes
        synchronized (TestMyApplication.server) {
            start(screen);
            assertEquals(1, DownloadManager2.getInstance().getBookState("b004"));
            assertEquals("全部暂停", button(screen));
            start(screen);
        }
        assertEquals(2, DownloadManager2.getInstance().getBookState("b004"));
        assertEquals("全部开始", button(screen));
        await(() -> DownloadManager2.getInstance().finishedCount.get() == 2);
        Thread.sleep(200);
        assertTrue(DownloadManager2.getSavedChapterIds("b004").isEmpty());

        start(screen);
        assertEquals(3, DownloadManager2.getInstance().getBookState("b004"));
        await(() -> DownloadManager2.getInstance().getBookState("b004") == 0);
        await(() -> "100%".equals(((TextView) screen.findViewById(R.id.tv_download_progress)).getText().toString()));
        String dir = CartoonPath.cartoonDirectory + "b004" + File.separator;
        assertTrue(new File(dir + "0/3.png").length() > 0);
        assertTrue(new File(dir + "1/2.png").length() > 0);
        screen.findViewById(R.id.tv_my_dn).performClick();
        GridView mine = screen.downloadedGrid;
        assertEquals(View.VISIBLE, mine.getVisibility());
        assertEquals(2, mine.getAdapter().getCount());

        TestMyApplication.server.stop();
        reader.finish();
        CartoonReaderActivity offline = ComicReaderTest.open(new Intent(reader.getIntent()));
        assertEquals(Arrays.asList(dir + "0/1.png", dir + "0/2.png", dir + "0/3.png"), offline.readerManager.getPictures());
    }

    @Test
    public void aLockedChapterDownloadsOnlyOnceItsPurchaseIsPaid() throws Exception {
        CartoonReaderActivity reader = ComicReaderTest.readFromDetails();
        CartoonReaderDownLoadActivity screen = downloads(reader);
        choose(screen, 2);
        start(screen);
        assertEquals(AuthLoginActivity.class.getName(), Shadows.shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, DownloadManager2.getInstance().getBookState("b004"));

        signInAs("u1001");
        start(screen);
        Intent purchase = Shadows.shadowOf(screen).getNextStartedActivity();
        assertEquals("[3]", purchase.getStringExtra("orders"));
        CartoonBatchUIActivity batch = Robolectric.buildActivity(CartoonBatchUIActivity.class, purchase).setup().get();
        TextView price = (TextView) batch.findViewById(R.id.cartoon_batch_price);
        await(() -> "1章共需1书币".equals(price.getText().toString()));
        batch.findViewById(R.id.cartoon_batch_buy).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals("余额不足，未能购买", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals(0, DownloadManager2.getInstance().getBookState("b004"));
        assertTrue(DownloadManager2.loadPageUrls("b004").isEmpty());

        TestMyApplication.server.setBalance("u1001", 1);
        Dialog refused = ShadowDialog.getLatestDialog();
        batch.findViewById(R.id.cartoon_batch_buy).performClick();
        await(() -> batch.isFinishing() && ShadowDialog.getLatestDialog() != refused);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_qd_btn).performClick();
        assertTrue(DownloadManager2.loadPageUrls("b004").containsKey(3));
        await(() -> new File(CartoonPath.cartoonDirectory + "b004/2/2.png").length() > 0);
        await(() -> DownloadManager2.getInstance().getBookState("b004") == 0);

        // the reader reads it with the key the download bought
        ComicReaderTest.chooseFromToc(reader, 2);
        await(() -> reader.currentChapter == 2 && !reader.readerManager.getPictures().isEmpty());
        assertEquals(CartoonPath.cartoonDirectory + "b004/2/1.png", reader.readerManager.getPictures().get(0));
    }

    @Test
    public void theDownloadScreenOpensWithAChapterKeptBeforeTheComicsChaptersAreLoaded() throws Exception {
        assertTrue(new File(CartoonPath.cartoonDirectory + "b004/0").mkdirs());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CartoonReaderDownLoadActivity.class).putExtra("bookId", "b004");
        CartoonReaderDownLoadActivity screen = Robolectric.buildActivity(CartoonReaderDownLoadActivity.class, intent).setup().get();
        assertEquals(0, screen.allChapterGrid.getAdapter().getCount());
    }

    /** The comic's row on the shelf, long-pressed: its menu. */
    static AlertDialog shelfMenu() throws Exception {
        ListView list = ComicReaderTest.shelf();
        list.getOnItemLongClickListener().onItemLongClick(list, null, ComicReaderTest.comicRow(list), 0);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static String status(int index) {
        for (DownloadChapterInfo info : DownloadChapterDao.getInstance().findByTocId("b004")) {
            if (info.getIndex() == index) {
                return info.chapterDnldStatus;
            }
        }
        return null;
    }

    /** Runs the download service with the command the screen sent it. */
    static void runService() {
        Intent command = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        Robolectric.buildService(CartoonDownloadService.class, command).create().startCommand(0, 0);
    }

    @Test
    public void theShelfDownloadsAComicsChaptersWithItsServiceStopsAndResumesThemAndDeletesThem() throws Exception {
        BookReadRecord.create(JsonUtils.fromJson("{'_id':'b004','title':'Paper Kites','contentType':'picture','chaptersCount':3}", BookInfo.class));
        AlertDialog menu = shelfMenu();
        assertEquals("缓存全本", Shadows.shadowOf(menu).getItems()[3].toString());
        Shadows.shadowOf(menu).clickOnItem(3);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CartoonDownloadActivity screen = Robolectric.buildActivity(CartoonDownloadActivity.class, intent).setup().get();
        GridView chapters = (GridView) screen.findViewById(R.id.cartoon_all_chapter);
        await(() -> chapters.getAdapter().getCount() == 3);
        assertEquals("0", status(0));
        chapters.getAdapter().getView(0, null, chapters).performClick();
        assertEquals("下载(0M)", ((TextView) screen.findViewById(R.id.download_button_text)).getText().toString());

        // stopped before its first picture (the server holds its answers meanwhile)
        synchronized (TestMyApplication.server) {
            screen.findViewById(R.id.download_button).performClick();
            assertEquals("2", status(0));
            runService();
            screen.findViewById(R.id.download_button).performClick();
            runService();
        }
        // the service stopped it where it stood, kept in the book's record
        await(() -> "5".equals(status(0)) && DownloadStatusRecord.get("b004").getCurChapterCounter() == 1);
        assertTrue(DownloadManager2.getSavedChapterIds("b004").isEmpty());

        screen.findViewById(R.id.download_button).performClick();
        runService();
        await(() -> "7".equals(status(0)));
        File dir = new File(CartoonPath.cartoonDirectory + "b004/0");
        assertEquals(3, dir.list().length);

        menu = shelfMenu();
        Shadows.shadowOf(menu).clickOnItem(4);
        AlertDialog delete = ShadowAlertDialog.getLatestAlertDialog();
        ((CheckBox) delete.findViewById(R.id.shelf_delete_cache)).setChecked(true);
        delete.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> !dir.exists());
    }
}
