package com.sollalix.zhuishushenqi.huawei.reader.txt;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;
import com.sollalix.zhuishushenqi.huawei.reader.FontSetingActivity;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderOptionActivity;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderTocDialog;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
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
public class TxtReaderTest {

    @Before
    public void nothingCached() {
        com.arcsoft.hpay100.b.c.y(AppConstants.cacheDir);
    }

    private static File book(String name, String text) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory(), "Books");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /** Three chapters with headings; their paragraphs also name chapters, indented or mid-line. */
    private static String novel(int chapters) {
        StringBuilder text = new StringBuilder();
        for (int chapter = 1; chapter <= chapters; chapter++) {
            text.append("第").append(chapter).append("章\n");
            for (int line = 0; line < 40; line++) {
                text.append(line % 2 == 0 ? "　　第九章里" : "他想起第九章").append("，这是第").append(chapter).append("章的第").append(line).append("段。\n");
            }
        }
        return text.toString();
    }

    private static ReaderTxtActivity read(Intent intent) throws Exception {
        assertEquals(ReaderTxtActivity.class.getName(), intent.getComponent().getClassName());
        ReaderTxtActivity reader = Robolectric.buildActivity(ReaderTxtActivity.class, intent).setup().get();
        await(() -> reader.loadingView.getVisibility() == View.GONE && reader.pageBinders[2].page != null);
        return reader;
    }

    private static Intent readerIntent(File file) {
        return new Intent(RuntimeEnvironment.getApplication(), ReaderTxtActivity.class).putExtra("file_name", file.getAbsolutePath());
    }

    private static void tap(ReaderTxtActivity reader, float x) throws Exception {
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 200, 0));
        await(() -> reader.currentPage == 1 && reader.loadingView.getVisibility() == View.GONE
                && (reader.pageBinders[2].page != null || !reader.pageBinders[1].page.hasNextPage()));
    }

    /** The shelf's list, and the position of its TXT entry in it (-1: none). */
    private static ListView shelf(HomeActivity home) {
        return ((PullToRefreshListView) home.getSupportFragmentManager().findFragmentByTag("home_shelf")
                .getView().findViewById(R.id.shelf_list)).getRefreshableView();
    }

    private static int txtPosition(ListView shelf) {
        for (int position = 0; position < shelf.getCount(); position++) {
            Object item = shelf.getItemAtPosition(position);
            if (item instanceof BookShelf && ((BookShelf) item).getType() == BookShelf.TYPE_TXT) {
                return position;
            }
        }
        return -1;
    }

    private static String shown(ReaderTxtActivity reader, int id) {
        return ((TextView) reader.pageBinders[reader.currentPage].getView().findViewById(id)).getText().toString();
    }

    @Test
    public void txtFilesFoundOnTheDeviceGoOnTheShelfAndOpenInTheReader() throws Exception {
        File novel = book("novel.txt", novel(3));
        book("notes.txt", "一行字");
        File staleToc = new File(AppConstants.LOCAL_TOC_DIR, "novel");
        staleToc.getParentFile().mkdirs();
        staleToc.createNewFile();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((com.sollalix.zhuishushenqi.huawei.ui.home.HomeShelfFragment) home.getSupportFragmentManager()
                .findFragmentByTag("home_shelf")).showOptionsDialog();
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);

        ScanTxtFileActivity scan = Robolectric.buildActivity(ScanTxtFileActivity.class,
                Shadows.shadowOf(home).getNextStartedActivity()).setup().get();
        TextView count = (TextView) scan.findViewById(R.id.scan_txt_count);
        await(() -> count.getText().toString().startsWith("找到"));
        assertEquals("找到 2 个 TXT 文件，点选要导入的", count.getText().toString());
        assertEquals("novel.txt", scan.adapter.getItem(0).file.getName());
        scan.findViewById(R.id.scan_txt_import).performClick();
        await(() -> "请先点选要导入的文件".equals(ShadowToast.getTextOfLatestToast()));
        scan.adapter.getView(0, null, (ListView) scan.findViewById(R.id.scan_txt_list)).performClick();
        scan.findViewById(R.id.scan_txt_import).performClick();
        assertTrue(scan.isFinishing());
        assertEquals(novel.getAbsolutePath(), TxtFileObject.getAll().get(0).getFilePath());
        assertEquals(1, TxtFileObject.getAll().size());
        await(() -> !staleToc.exists());

        int position = txtPosition(shelf(home));
        shelf(home).performItemClick(null, position, position);
        ReaderTxtActivity reader = read(Shadows.shadowOf(home).getNextStartedActivity());
        assertEquals("第1章", shown(reader, R.id.reader_page_title));
        assertTrue(shown(reader, R.id.reader_page_content).startsWith("第1章\n　　第九章里"));
    }

    @Test
    public void aTxtBookIsReadPageByPageWithItsSettingsAndTocAndReopensWhereItStopped() throws Exception {
        File novel = book("novel.txt", novel(3));
        ReaderTxtActivity reader = read(readerIntent(novel));
        int pages = reader.pageBinders[1].page.getPageCount();
        assertTrue(pages > 1);
        assertEquals("1/" + pages, shown(reader, R.id.reader_page_number));
        for (int page = 2; page <= pages; page++) {
            tap(reader, 300);
            assertEquals(page + "/" + pages, shown(reader, R.id.reader_page_number));
        }
        tap(reader, 300);
        assertEquals("第2章", shown(reader, R.id.reader_page_title));
        tap(reader, 10);
        assertEquals("第1章", shown(reader, R.id.reader_page_title));
        assertEquals(pages + "/" + pages, shown(reader, R.id.reader_page_number));
        // the settings panel: the reading options, the fonts, a text size that cuts the pages again
        tap(reader, 160);
        reader.findViewById(R.id.read_opt_setting).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.reader_setting_widget).getVisibility());
        reader.findViewById(R.id.reader_setting_more).performClick();
        Intent options = Shadows.shadowOf(reader).getNextStartedActivity();
        Robolectric.buildActivity(ReaderOptionActivity.class, options).setup().get().findViewById(R.id.reader_option_volume_flip).performClick();
        reader.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        await(() -> "第2章".equals(shown(reader, R.id.reader_page_title)));
        reader.findViewById(R.id.reader_setting_font).performClick();
        assertEquals(FontSetingActivity.class.getName(), Shadows.shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
        int chapterPages = reader.pageBinders[1].page.getPageCount();
        SeekBar fontSize = (SeekBar) reader.findViewById(R.id.reader_setting_font_size);
        Shadows.shadowOf(fontSize).getOnSeekBarChangeListener().onProgressChanged(fontSize, 30, true);
        await(() -> reader.pageBinders[1].page.getPageCount() > chapterPages);
        assertEquals("第2章", shown(reader, R.id.reader_page_title));

        tap(reader, 160);
        reader.findViewById(R.id.read_opt_toc).performClick();
        await(() -> reader.getSupportFragmentManager().findFragmentByTag("ReaderTocDialog") != null);
        ListView toc = (ListView) ((ReaderTocDialog) reader.getSupportFragmentManager().findFragmentByTag("ReaderTocDialog")).getView();
        assertEquals(3, toc.getCount());
        assertEquals("第3章", toc.getItemAtPosition(2));
        toc.performItemClick(null, 2, 2);
        // the toc may open again a second later
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        await(() -> "第3章".equals(shown(reader, R.id.reader_page_title)));
        tap(reader, 300);
        assertEquals("2/" + reader.pageBinders[1].page.getPageCount(), shown(reader, R.id.reader_page_number));

        ReaderTxtActivity again = read(readerIntent(novel));
        assertEquals("第3章", shown(again, R.id.reader_page_title));
        assertEquals(reader.pageBinders[1].page.getStart(), again.pageBinders[1].page.getStart());
    }

    @Test
    public void chaptersAreFoundByTheirHeadingsAtLineStartAndFoundAgainWhenTheFileChanges() throws Exception {
        File novel = book("novel.txt", novel(3));
        ChapterLink[] chapters = TocParser.parseToc(novel.getAbsolutePath()).getChapters();
        assertEquals(3, chapters.length);
        assertEquals("第2章", chapters[1].getTitle());
        assertEquals(41, chapters[1].getTxtLineOffset());
        String second = TocParser.readChapter(novel.getAbsolutePath(), chapters[1]);
        assertTrue(second.startsWith("第2章\n"));
        assertTrue(second.endsWith("这是第2章的第39段。"));
        assertEquals(novel(3).replace("\n", "").length(), chapters[2].getTxtCharOffset() + chapters[2].getTxtCharLength());

        book("novel.txt", novel(4));
        assertEquals(4, TocParser.parseToc(novel.getAbsolutePath()).getChapters().length);
    }

    @Test
    public void aFileWithoutHeadingsIsCutIntoSectionsOfAbout5000Characters() throws Exception {
        StringBuilder line = new StringBuilder();
        while (line.length() < 3000) {
            line.append("没有章节标题的一段文字。");
        }
        String text = line.substring(0, 3000) + "\n";
        File file = book("plain.txt", text + text + text);
        ChapterLink[] sections = TocParser.parseToc(file.getAbsolutePath()).getChapters();
        assertEquals(2, sections.length);
        assertEquals("第1节", sections[0].getTitle());
        assertEquals(6000, sections[0].getTxtCharLength());
        assertEquals(2, sections[1].getTxtLineOffset());
        assertEquals(3000, sections[1].getTxtCharLength());
    }

    @Test
    public void anEmptyFileCannotBeReadAndADeletedOneLeavesTheShelf() throws Exception {
        File empty = book("empty.txt", "");
        Toc toc = TocParser.parseToc(empty.getAbsolutePath());
        assertEquals(0, toc.getChapters().length);
        ReaderTxtActivity reader = Robolectric.buildActivity(ReaderTxtActivity.class, readerIntent(empty)).setup().get();
        await(() -> reader.loadingView.getVisibility() == View.GONE);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("无法读取这个文件，或文件没有内容", Shadows.shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        await(reader::isFinishing);

        File gone = book("gone.txt", novel(1));
        TxtFileObject.add(new BookFile(gone));
        gone.delete();
        assertNull(TocParser.parseToc(gone.getAbsolutePath()));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        int position = txtPosition(shelf(home));
        shelf(home).performItemClick(null, position, position);
        assertNull(Shadows.shadowOf(home).getNextStartedActivity());
        assertTrue(TxtFileObject.getAll().isEmpty());
        assertEquals(-1, txtPosition(shelf(home)));
    }

    @Test
    public void aTxtBookIsReadAloudIntoItsNextChapterAndStopped() throws Exception {
        ReaderTxtActivity reader = read(readerIntent(book("novel.txt", novel(2))));
        tap(reader, 160);
        reader.findViewById(R.id.reader_ab_tts).performClick();
        assertEquals(2, reader.readMode);
        assertEquals("第1章", reader.texts[0]);
        await(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return reader.pageBinders[1].page.getChapterIndex() == 1;
        });
        assertEquals("第2章", reader.texts[0]);
        tap(reader, 160);
        reader.findViewById(R.id.tts_exit).performClick();
        assertEquals(0, reader.readMode);
        assertNull(reader.texts);
    }
}
