package com.sollalix.zhuishushenqi.huawei.reader.epub;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.peltario.epubreader.activity.CoreReaderActivity;
import com.peltario.epubreader.image.ScalableUriImageSpan;
import com.peltario.epubreader.view.ReaderApp;
import com.peltario.epubreader.view.ReaderController;
import com.sdk.EpubReaderManager;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.TestMyApplication;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class EpubReaderTest {

    private static final String PICTURE = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAADCAIAAAA7ljmRAAAAEElEQVR42mM4YWMDRww4OQArRg8Bm3ujgwAAAABJRU5ErkJggg==";

    private JsonObject chapterTwo;

    /**
     * The test's epub book e001: chapter 1 (story.xhtml, long enough for several pages, with a
     * picture and links, then notes.xhtml, listed first in the package), a free chapter 2 and a
     * VIP chapter 3.
     */
    @Before
    public void signedOutWithATestBook() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.b(RuntimeEnvironment.getApplication(), "epub_bg_page", EpubReaderManager.PageMode.None.type);
        TestMyApplication.server.collection("books").add(JsonParser.parseString("{\"_id\": \"e001\", \"title\": \"Test Garden\", \"author\": "
                + "\"Test Author\", \"publisher\": \"Test Press\", \"contentType\": \"epub\", \"chaptersCount\": 3, \"cover\": \"/cover/e001.png\"}"));
        StringBuilder story = new StringBuilder("<h1 id=\"top\">Chapter One</h1>");
        StringBuilder notes = new StringBuilder();
        for (int i = 1; i <= 14; i++) {
            story.append("<p>Story line ").append(i).append(".</p>");
            notes.append("<p>Note line ").append(i).append(".</p>");
        }
        story.append("<p><img src=\"pic.png\"/></p><p><a href=\"notes.xhtml#plan\">the plan</a> <a href=\"#top\">the top</a> "
                + "<a href=\"gone.xhtml\">a lost page</a></p>");
        notes.append("<h2 id=\"plan\">The plan</h2><p>Beds run east.</p>");
        JsonObject files = new JsonObject();
        files.addProperty("notes.xhtml", xhtml(notes.toString()));
        files.addProperty("story.xhtml", xhtml(story.toString()));
        files.addProperty("style.css", "h1 { text-align: center; }");
        files.addProperty("pic.png", PICTURE);
        addChapter(1, "Chapter One", files, false, "story.xhtml", "notes.xhtml");
        JsonObject two = new JsonObject();
        two.addProperty("two.xhtml", xhtml("<h1>Chapter Two</h1><p>The hedge grew.</p>"));
        chapterTwo = addChapter(2, "Chapter Two", two, false, "two.xhtml");
        JsonObject three = new JsonObject();
        three.addProperty("three.xhtml", xhtml("<h1>Chapter Three</h1><p>Winter ink.</p>"));
        addChapter(3, "Chapter Three", three, true, "three.xhtml");
    }

    private static String xhtml(String body) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title>t</title>"
                + "<link rel=\"stylesheet\" type=\"text/css\" href=\"style.css\"/></head><body>" + body + "</body></html>";
    }

    private static JsonObject addChapter(int order, String title, JsonObject files, boolean vip, String... spine) {
        JsonObject chapter = new JsonObject();
        chapter.addProperty("_id", "e001-" + order);
        chapter.addProperty("book", "e001");
        chapter.addProperty("order", order);
        chapter.addProperty("title", title);
        chapter.addProperty("vip", vip);
        chapter.add("files", files);
        JsonArray items = new JsonArray();
        for (String href : spine) {
            items.add(href);
        }
        chapter.add("spine", items);
        TestMyApplication.server.collection("chapters").add(chapter);
        return chapter;
    }

    /** The reader the details screen's read button opens once the chapter is on the device. */
    private static CoreReaderActivity readFromDetails() throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), "e001");
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = Shadows.shadowOf(details).getNextStartedActivity()) != null);
        assertEquals(CoreReaderActivity.class.getName(), started[0].getComponent().getClassName());
        CoreReaderActivity reader = Robolectric.buildActivity(CoreReaderActivity.class, started[0]).setup().get();
        await(() -> shown().length() > 0);
        return reader;
    }

    /** Reads chapter 2 as the test's files make it; the device keeps a chapter's file, so a kept one goes before and after. */
    private static void readChapterTwo(Callable<?> check) throws Exception {
        readFromDetails();
        File kept = PageLoader.chapterFile(EpubCacheManager.getInstance(), 1);
        kept.delete();
        try {
            ((EpubReader) EpubReaderManager.getInstance().getListener()).gotoChapter(1);
            await(() -> shown().startsWith("Chapter Two"));
            check.call();
        } finally {
            kept.delete();
        }
    }

    private static String shown() {
        return ReaderController.getInstance().bookView.contentView.getText().toString();
    }

    private static Spanned shownSpans() {
        return (Spanned) ReaderController.getInstance().bookView.contentView.getText();
    }

    private static void touch(View view, float x) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 200, 0));
    }

    /** Taps the page's right third and waits for the text that comes. */
    private static void turn(String next) throws Exception {
        touch(ReaderController.getInstance().bookView.contentView, 300);
        await(() -> shown().contains(next));
    }

    /** The full text of the spine item read, with every span. */
    private static Spanned item() {
        return ReaderApp.getInstance().readResource(ReaderController.getInstance().bookContent.getCurrentResource().unsafeGet()).unsafeGet();
    }

    private static void click(String link) {
        Spanned text = item();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(link)) {
                span.onClick(ReaderController.getInstance().bookView.contentView);
            }
        }
    }

    @Test
    public void anEpubBookIsReadChapterByChapterAndPageByPageWithItsTocMarksAndSettings() throws Exception {
        CoreReaderActivity reader = readFromDetails();
        // the book's start: its cover, with the epub's author and publisher; a tap puts it away
        View cover = ReaderController.getInstance().coverView;
        assertEquals(View.VISIBLE, cover.getVisibility());
        touch(ReaderController.getInstance().coverView.getChildAt(0), 100);
        assertEquals(View.GONE, cover.getVisibility());

        assertTrue(shown().startsWith("Chapter One\nStory line 1."));
        assertFalse(shown().contains("Story line 14."));
        turn("Story line 14.");
        // the picture stands in the text, taken from the book file
        await(() -> shownSpans().getSpans(0, shown().length(), ScalableUriImageSpan.class).length == 1);
        turn("Note line 1.");
        turn("Beds run east.");
        turn("Chapter Two");
        assertEquals(1, BookReadRecord.get("e001").getChapterIndex());
        touch(ReaderController.getInstance().bookView.contentView, 10);
        await(() -> shown().contains("Beds run east."));

        // the toc: chapter 3 is locked; a chapter opens from its start
        touch(ReaderController.getInstance().bookView.contentView, 160);
        reader.findViewById(R.id.epub_menu_toc).performClick();
        reader.getFragmentManager().executePendingTransactions();
        EpubReaderTocDialog toc = (EpubReaderTocDialog) reader.getFragmentManager().findFragmentByTag("EpubReaderTocDialog");
        ListView list = toc.listView;
        assertEquals(3, list.getCount());
        assertEquals(View.VISIBLE, list.getAdapter().getView(2, null, list).findViewById(R.id.iv_readable_2).getVisibility());
        list.performItemClick(null, 1, 1);
        await(() -> shown().startsWith("Chapter Two"));

        // a sentence selected and marked stays marked
        ReaderController.getInstance().bookView.contentView.selectAt(20, 80);
        View menu = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.findViewById(R.id.select_menu_mark).performClick();
        assertEquals(1, shownSpans().getSpans(0, shown().length(), ClickableSpan.class).length);

        // settings: a larger font and the night theme, kept for the next time
        float size = ReaderController.getInstance().bookView.contentView.getTextSize();
        reader.findViewById(R.id.epub_menu_font_bigger).performClick();
        await(() -> ReaderController.getInstance().bookView.contentView.getTextSize() > size);
        assertEquals(18, com.arcsoft.hpay100.b.c.a(reader, "epub_text_size", 16));
        reader.findViewById(R.id.epub_menu_night).performClick();
        assertEquals(EpubReaderManager.ThemeMode.Night, ReaderController.getInstance().getThemeMode());
        assertTrue(UserSession.isNightMode(reader));

        // the book reopens where reading stopped
        reader.finish();
        readFromDetails();
        assertTrue(shown().startsWith("Chapter Two"));
    }

    @Test
    public void theSpineGivesTheOrderAndLinksLeadWithinTheBook() throws Exception {
        readFromDetails();
        // story.xhtml comes first although the package lists notes.xhtml first
        assertEquals("story.xhtml", ReaderController.getInstance().bookContent.getCurrentHref().unsafeGet());
        turn("Story line 14.");
        click("the top");
        await(() -> shown().startsWith("Chapter One"));
        click("the plan");
        await(() -> shown().contains("The plan"));
        assertEquals("notes.xhtml", ReaderController.getInstance().bookContent.getCurrentHref().unsafeGet());
        assertFalse(shown().contains("Note line 1."));
        ((EpubReader) EpubReaderManager.getInstance().getListener()).gotoChapter(0);
        await(() -> shown().startsWith("Chapter One"));
        turn("Story line 14.");
        click("a lost page");
        await(() -> shown().equals(RuntimeEnvironment.getApplication().getString(R.string.dead_link)));
    }

    @Test
    public void aChapterWithoutABoughtKeyDoesNotOpen() throws Exception {
        CoreReaderActivity reader = readFromDetails();
        EpubReader epub = (EpubReader) EpubReaderManager.getInstance().getListener();
        epub.gotoChapter(1);
        await(() -> shown().startsWith("Chapter Two"));
        touch(ReaderController.getInstance().bookView.contentView, 300);
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.epub_chapter_locked).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shown().startsWith("Chapter Two"));
        assertEquals(null, EpubCacheManager.getInstance().getChapterKeys().get(3));

        // a user who bought it gets its key
        signInAs("u1001");
        TestMyApplication.server.collection("purchases").add(JsonParser.parseString("{\"user\": \"u1001\", \"book\": \"e001\", \"orders\": [3]}"));
        reader.finish();
        epub = (EpubReader) EpubReaderManager.getInstance().getListener();
        readFromDetails();
        epub = (EpubReader) EpubReaderManager.getInstance().getListener();
        epub.gotoChapter(2);
        await(() -> shown().startsWith("Chapter Three"));
    }

    @Test
    public void aChapterWhoseFileIsGoneClosesTheReaderAndOpensNoOther() throws Exception {
        CoreReaderActivity reader = readFromDetails();
        EpubReaderManager.Book2 book = new EpubReaderManager.Book2("Test Garden", "gone");
        book.filePath = new File(reader.getCacheDir(), "gone").getPath();
        EpubReaderManager.getInstance().open(reader, book, ReaderThemeManager.getInstance().getReaderManager(), EpubReaderManager.getInstance().getListener());
        await(() -> RuntimeEnvironment.getApplication().getString(R.string.reader_load_failed).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(reader.isFinishing());
        assertEquals(null, Shadows.shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void aTapAfterASwipeToTheRightPutsTheCoverAway() throws Exception {
        readFromDetails();
        View cover = ReaderController.getInstance().coverView;
        View page = ReaderController.getInstance().coverView.getChildAt(0);
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 250, 200, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 250, 200, 0));
        assertEquals("没有上一章了", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, cover.getVisibility());
        touch(page, 100);
        assertEquals(View.GONE, cover.getVisibility());
    }

    @Test
    public void aLinkToAFileWhoseNameHasASpaceLeadsThere() throws Exception {
        chapterTwo.getAsJsonObject("files").addProperty("rows.xhtml", xhtml("<h1>Chapter Two</h1><p><a href=\"hedge%20notes.xhtml#rows\">the rows</a></p>"));
        chapterTwo.getAsJsonObject("files").addProperty("hedge notes.xhtml", xhtml("<p>Yew and box.</p><h2 id=\"rows\">The rows</h2>"));
        chapterTwo.getAsJsonArray("spine").set(0, new JsonPrimitive("rows.xhtml"));
        chapterTwo.getAsJsonArray("spine").add("hedge notes.xhtml");
        readChapterTwo(() -> {
            click("the rows");
            await(() -> shown().contains("The rows"));
            assertEquals("hedge notes.xhtml", ReaderController.getInstance().bookContent.getCurrentHref().unsafeGet());
            return null;
        });
    }

    @Test
    public void aPictureWrittenInTheTextShowsAtItsSize() throws Exception {
        chapterTwo.getAsJsonObject("files").addProperty("hedge.xhtml", xhtml("<h1>Chapter Two</h1><p><img src=\"" + PICTURE + "\"/></p>"));
        chapterTwo.getAsJsonArray("spine").set(0, new JsonPrimitive("hedge.xhtml"));
        readChapterTwo(() -> {
            ImageSpan[] pictures = shownSpans().getSpans(0, shown().length(), ImageSpan.class);
            assertEquals(1, pictures.length);
            assertTrue(pictures[0].getDrawable().getBounds().width() > 0);
            return null;
        });
    }

    @Test
    public void picturesOfOneChapterEachShowAtTheirOwnStyledWidth() throws Exception {
        JsonObject files = chapterTwo.getAsJsonObject("files");
        files.addProperty("hedge.xhtml", xhtml("<h1>Chapter Two</h1><p><img class=\"half\" src=\"a.png\"/></p><p><img class=\"whole\" src=\"b.png\"/></p>"));
        files.addProperty("style.css", "img.half { width: 50%; } img.whole { width: 100%; }");
        files.addProperty("a.png", PICTURE);
        files.addProperty("b.png", PICTURE);
        chapterTwo.getAsJsonArray("spine").set(0, new JsonPrimitive("hedge.xhtml"));
        readChapterTwo(() -> {
            await(() -> shownSpans().getSpans(0, shown().length(), ScalableUriImageSpan.class).length == 2);
            ScalableUriImageSpan[] pictures = shownSpans().getSpans(0, shown().length(), ScalableUriImageSpan.class);
            int first = shownSpans().getSpanStart(pictures[0]) < shownSpans().getSpanStart(pictures[1]) ? 0 : 1;
            assertEquals(2 * pictures[first].getDrawable().getBounds().width(), pictures[1 - first].getDrawable().getBounds().width());
            return null;
        });
    }
}
