package com.sollalix.zhuishushenqi.huawei.reader;

import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.adapterView;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.await;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.nextStarted;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.server;
import static com.sollalix.zhuishushenqi.huawei.TestMyApplication.signInAs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.RemoveAdActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The reader's menu and what it leads to, each from a book's details: paid chapters, the settings,
 * the source switch, chapter comments, the web page, feedback and share, the book's end pages,
 * the reader's advert.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderFeaturesTest {

    @Before
    public void signedOutWithNothingCached() {
        UserSession.setAccount(null);
        com.arcsoft.hpay100.b.c.y(AppConstants.bookDir);
        com.arcsoft.hpay100.b.c.y(AppConstants.cacheDir);
    }

    static ReaderActivity readFromDetails(String bookId) throws Exception {
        Intent intent = BookInfoActivity.createIntent(RuntimeEnvironment.getApplication(), bookId);
        BookInfoActivity details = Robolectric.buildActivity(BookInfoActivity.class, intent).setup().get();
        await(() -> details.findViewById(R.id.book_info_content).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.book_info_read).performClick();
        ReaderActivity reader = Robolectric.buildActivity(ReaderActivity.class, Shadows.shadowOf(details).getNextStartedActivity()).setup().get();
        await(() -> reader.pageLoadingView.getVisibility() == View.GONE && reader.pageBinders[2].page != null);
        return reader;
    }

    private static void tap(ReaderActivity reader, float x) {
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 200, 0));
        reader.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, 200, 0));
    }

    /** The menu's button (a tap in the middle of the page opens the menu). */
    private static void menu(ReaderActivity reader, int button) {
        tap(reader, 160);
        reader.findViewById(button).performClick();
    }

    /** The page of the chapter at index that holds its last page. */
    private static PageBinder lastPageOf(ReaderActivity reader, int chapterIndex) throws Exception {
        reader.jumpToPage(chapterIndex, true);
        await(() -> reader.getCurrentChapter().getChapterIndex() == chapterIndex && reader.getCurrentChapter().isLastInChapter());
        return reader.pageBinders[reader.currentPage];
    }

    private static View page(ReaderActivity reader, int id) {
        return reader.pageBinders[reader.currentPage].getView().findViewById(id);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static JsonObject user(String id) {
        for (JsonElement user : server.collection("users")) {
            if (id.equals(user.getAsJsonObject().get("_id").getAsString())) {
                return user.getAsJsonObject();
            }
        }
        return null;
    }

    // ---- paid chapters ----

    @Test
    public void aLockedChapterLeadsToTheChargeThenIsBoughtAloneOrInABatchWithTheBalanceTheServerKeeps() throws Exception {
        signInAs("u1001");
        ReaderActivity reader = readFromDetails("b002");
        tap(reader, 300);
        await(() -> reader.currentPage == 1 && reader.getCurrentChapter().getChapterIndex() == 1 && reader.pageBinders[2].page != null);
        assertEquals("本章为付费章节，需 1 书币，余额不足请充值", text(page(reader, R.id.reader_page_pay)));
        page(reader, R.id.reader_page_pay_action).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.NewChargeActivity", nextStarted().getComponent().getClassName());
        page(reader, R.id.reader_page_pay_monthly).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.MonthlyPaymentActivity", nextStarted().getComponent().getClassName());

        // the server grants two coins (the balance as the user centre last read it)
        server.setBalance("u1001", 2);
        com.arcsoft.hpay100.b.c.b(reader, "user_corn_balance", 2);
        ReaderActivity.refreshReader(reader, false);
        assertEquals("购买本章", text(page(reader, R.id.reader_page_pay_action)));
        page(reader, R.id.reader_page_pay_action).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "Iron remembers every blow.".equals(text(page(reader, R.id.reader_page_content))));
        assertEquals(1, user("u1001").get("balance").getAsInt());

        tap(reader, 300);
        await(() -> reader.currentPage == 1 && reader.getCurrentChapter().getChapterIndex() == 2);
        page(reader, R.id.reader_page_pay_batch).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        AdapterView<?> batches = adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(3, batches.getCount());
        batches.performItemClick(null, 0, 0);
        await(() -> "Water hissed, and the blade held.".equals(text(page(reader, R.id.reader_page_content))));
        assertEquals(0, user("u1001").get("balance").getAsInt());
    }

    @Test
    public void autoBuyNeedsASignInAndABalance() throws Exception {
        ReaderActivity reader = readFromDetails("b002");
        menu(reader, R.id.read_opt_setting);
        reader.findViewById(R.id.reader_setting_more).performClick();
        Robolectric.buildActivity(ReaderOptionActivity.class, nextStarted()).setup().get().findViewById(R.id.reader_option_auto_buy).performClick();
        assertTrue(com.arcsoft.hpay100.b.c.a(reader, "auto_buy_chapter" + "b002", false));
        reader.dismissMenu();
        tap(reader, 300);
        await(() -> reader.currentPage == 1 && reader.getCurrentChapter().getChapterIndex() == 1 && reader.pageBinders[2].page != null);
        assertEquals("本章为付费章节，登录后购买阅读", text(page(reader, R.id.reader_page_pay)));
        menu(reader, R.id.reader_ab_tts);
        assertEquals("本章暂不能朗读", ShadowToast.getTextOfLatestToast());
        assertEquals(0, reader.readMode);

        // the reader opens again where it stopped: the locked chapter, bought as it shows
        signInAs("u1001");
        ReaderActivity refused = readFromDetails("b002");
        await(() -> "余额不足，请充值".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(ReaderChapter.STATUS_LOCKED, refused.getCurrentChapter().getChapterStatus());

        server.setBalance("u1001", 1);
        ReaderActivity bought = readFromDetails("b002");
        await(() -> "Iron remembers every blow.".equals(text(page(bought, R.id.reader_page_content))));
        assertEquals(0, user("u1001").get("balance").getAsInt());
    }
    // ---- reading settings ----

    @Test
    public void eachSettingAppliesOnThePageAndIsKeptWhenTheBookOpensAgain() throws Exception {
        for (JsonElement chapter : server.collection("chapters")) {
            if ("c001-1".equals(chapter.getAsJsonObject().get("_id").getAsString())) {
                chapter.getAsJsonObject().addProperty("body", "万卷书，" + chapter.getAsJsonObject().get("body").getAsString());
            }
        }
        ReaderActivity reader = readFromDetails("b001");
        int pages = reader.getCurrentChapter().getPageCount();
        menu(reader, R.id.read_opt_setting);
        assertEquals(View.VISIBLE, reader.findViewById(R.id.reader_setting_widget).getVisibility());

        SeekBar fontSize = (SeekBar) reader.findViewById(R.id.reader_setting_font_size);
        Shadows.shadowOf(fontSize).getOnSeekBarChangeListener().onProgressChanged(fontSize, 30, true);
        await(() -> reader.getCurrentChapter().getPageCount() > pages);
        TextView content = (TextView) page(reader, R.id.reader_page_content);
        assertEquals(30 * reader.getResources().getDisplayMetrics().scaledDensity, content.getTextSize(), 0.01);
        ((ViewGroup) reader.findViewById(R.id.reader_setting_modes)).getChildAt(4).performClick();
        assertEquals(0xFF1C1C1C, ((android.graphics.drawable.ColorDrawable) reader.pageBinders[1].getView().getBackground()).getColor());
        reader.findViewById(R.id.reader_setting_eye_protect).performClick();
        assertEquals(View.VISIBLE, reader.findViewById(R.id.reader_eye_protect).getVisibility());
        reader.findViewById(R.id.reader_setting_traditional).performClick();
        assertTrue(text(page(reader, R.id.reader_page_content)).startsWith("萬卷書，"));
        SeekBar brightness = (SeekBar) reader.findViewById(R.id.reader_setting_brightness);
        Shadows.shadowOf(brightness).getOnSeekBarChangeListener().onProgressChanged(brightness, 51, true);
        assertEquals(0.2f, reader.getWindow().getAttributes().screenBrightness, 0.01);

        // the reading options: full screen, the screen kept on, the page mode (the reader opens again in it)
        reader.findViewById(R.id.reader_setting_more).performClick();
        Intent intent = nextStarted();
        ReaderOptionActivity options = Robolectric.buildActivity(ReaderOptionActivity.class, intent).setup().get();
        options.findViewById(R.id.reader_option_full_screen).performClick();
        options.findViewById(R.id.reader_option_screen_off_row).performClick();
        AlertDialog screenOff = ShadowAlertDialog.getLatestAlertDialog();
        ((ViewGroup) Shadows.shadowOf(screenOff).getView()).getChildAt(4).performClick();
        options.findViewById(R.id.reader_option_page_scroll_row).performClick();
        ((ViewGroup) Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).getChildAt(0).performClick();
        assertEquals(android.app.Activity.RESULT_OK, Shadows.shadowOf(options).getResultCode());
        Shadows.shadowOf(reader).receiveResult(intent, android.app.Activity.RESULT_OK, null);

        ReaderActivity again = Robolectric.buildActivity(ReaderActivity.class, reader.getIntent()).setup().get();
        await(() -> again.pageLoadingView.getVisibility() == View.GONE && again.pageBinders[0].page != null);
        assertTrue(again.isScrollMode());
        int flags = again.getWindow().getAttributes().flags;
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
                && (flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        TextView kept = (TextView) again.pageBinders[0].getView().findViewById(R.id.reader_page_content);
        assertEquals(30 * reader.getResources().getDisplayMetrics().scaledDensity, kept.getTextSize(), 0.01);
        assertTrue(kept.getText().toString().startsWith("萬卷書，"));
        assertEquals(0xFF1C1C1C, ((android.graphics.drawable.ColorDrawable) again.pageBinders[0].getView().getBackground()).getColor());
        assertEquals(View.VISIBLE, again.findViewById(R.id.reader_eye_protect).getVisibility());
    }
    @Test
    public void theMenuShowsItsTopBarAgainAfterTheSettingsPanel() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        menu(reader, R.id.read_opt_setting);
        assertEquals(View.GONE, reader.topBar.getVisibility());
        reader.onBackPressed();
        tap(reader, 160);
        assertTrue(reader.topBar.isShown() && reader.findViewById(R.id.reader_ab_tts).isShown());
    }
    // ---- the book's sources ----

    @Test
    public void theBookSwitchesToItsOfficialSourceOrAnotherAndListsItsCachedChapters() throws Exception {
        ReaderActivity reader = readFromDetails("b002");
        menu(reader, R.id.reader_ab_read_mode);
        ReaderMixActivity sources = Robolectric.buildActivity(ReaderMixActivity.class, nextStarted()).setup().get();
        TextView official = (TextView) sources.findViewById(R.id.reader_mix_official);
        await(() -> official.getVisibility() == View.VISIBLE);
        assertEquals("正版源：Chapter 2 The Forge", text(official));
        assertEquals(View.VISIBLE, sources.findViewById(R.id.reader_mix_monthly).getVisibility());
        official.performClick();
        assertTrue(sources.isFinishing());
        reader.onResume();
        await(() -> reader.bookType == 9 && reader.pageLoadingView.getVisibility() == View.GONE && reader.getCurrentChapter() != null);
        assertEquals("b002", com.sollalix.zhuishushenqi.huawei.db.BookReadRecord.get("b002").getTocId());
        assertEquals("The seal on the letter was still warm.", text(page(reader, R.id.reader_page_content)));

        // the other sources, and the chapters kept on the device (the old source's are gone; the
        // official source's are kept for a signed-in user)
        menu(reader, R.id.reader_download);
        assertEquals("请登录后再操作", ShadowToast.getTextOfLatestToast());
        signInAs("u1001");
        menu(reader, R.id.reader_download);
        await(() -> "已缓存 1 章".equals(ShadowToast.getTextOfLatestToast()));
        sources.findViewById(R.id.reader_mix_other).performClick();
        ReaderResActivity others = Robolectric.buildActivity(ReaderResActivity.class, nextStarted()).setup().get();
        ListView list = (ListView) others.findViewById(R.id.reader_res_list);
        await(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 0);
        Intent read = nextStarted();
        assertEquals(ReaderActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("b002", read.getStringExtra("tocId"));
        list.getChildAt(0).performClick();
        LocalChapterListActivity cached = Robolectric.buildActivity(LocalChapterListActivity.class, nextStarted()).setup().get();
        ListView chapters = (ListView) cached.findViewById(R.id.local_chapter_list);
        assertEquals(1, chapters.getCount());
        assertEquals("Chapter 1 The Commission", chapters.getItemAtPosition(0));
    }
    // ---- chapter comments ----

    private static int commentCount(String chapterId) {
        int count = 0;
        for (JsonElement comment : server.collection("chaptercomments")) {
            count += chapterId.equals(comment.getAsJsonObject().get("chapterid").getAsString()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void aChapterEndsWithItsCommentsWhichAreListedLikedAndTakenFromASignedInUserOnly() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        lastPageOf(reader, 0);
        await(() -> reader.chapterComments.get("b001_1") != null);
        ReaderActivity.refreshReader(reader, false);
        assertEquals("本章吐槽 2 条，点击参与讨论", text(page(reader, R.id.reader_page_tail_comment)));
        page(reader, R.id.reader_page_tail_comment).performClick();
        await(() -> reader.getFragmentManager().findFragmentByTag("ChapterCommentDialog") != null);
        ChapterCommentDialog dialog = (ChapterCommentDialog) reader.getFragmentManager().findFragmentByTag("ChapterCommentDialog");
        await(() -> dialog.comments.size() == 2);
        assertEquals("Who tried the door in the night?", dialog.comments.get(0).getContent());
        dialog.hottestTab.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> "The blue flame again. I knew it.".equals(dialog.comments.get(0).getContent()));

        // signed out, nothing is sent; signed in, the comment is taken and counted
        TextView input = (TextView) dialog.rootView.findViewById(R.id.send_content2);
        input.setText("The ferry next!");
        dialog.rootView.findViewById(R.id.commit2).performClick();
        signInAs("u1002");
        dialog.rootView.findViewById(R.id.commit2).performClick();
        await(() -> commentCount("b001_1") == 3 && "3".equals(text(dialog.commentCountView)));
        assertEquals("", input.getText().toString());

        ListView list = dialog.commentListView.getRefreshableView();
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        await(() -> dialog.comments.size() == 3 && list.getChildCount() > 1);
        int cc2 = 0;
        while (!"cc2".equals(dialog.comments.get(cc2).getId())) {
            cc2++;
        }
        View row = list.getAdapter().getView(cc2, null, list);
        row.findViewById(R.id.prise_count).performClick();
        await(() -> {
            for (JsonElement comment : server.collection("chaptercomments")) {
                if ("cc2".equals(comment.getAsJsonObject().get("id").getAsString())) {
                    return comment.getAsJsonObject().get("praisecount").getAsInt() == 1;
                }
            }
            return false;
        });
    }

    @Test
    public void chapterCommentsKeepTheirChapterWhenTheReaderIsRecreated() throws Exception {
        org.robolectric.android.controller.ActivityController<ReaderActivity> screen =
                Robolectric.buildActivity(ReaderActivity.class, readFromDetails("b001").getIntent()).setup();
        await(() -> screen.get().pageBinders[2].page != null);
        screen.get().openChapterComments("b001", "b001_1", "Chapter 1", 2);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        screen.recreate();
        ChapterCommentDialog dialog = (ChapterCommentDialog) screen.get().getFragmentManager().findFragmentByTag("ChapterCommentDialog");
        assertEquals("Chapter 1", text(dialog.rootView.findViewById(R.id.chapter_title)));
        await(() -> dialog.comments.size() == 2);
    }

    @Test
    public void aChapterWithoutCommentsShowsTheEmptyView() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        reader.openChapterComments("b001", "b001_2", "Chapter 2", 0);
        await(() -> reader.getFragmentManager().findFragmentByTag("ChapterCommentDialog") != null);
        ChapterCommentDialog dialog = (ChapterCommentDialog) reader.getFragmentManager().findFragmentByTag("ChapterCommentDialog");
        await(() -> dialog.loadingView.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, dialog.emptyView.getVisibility());
    }

    @Test
    public void commentsLoadedOrASendFailedAfterTheDialogClosedAreDropped() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        reader.openChapterComments("b001", "b001_1", "Chapter 1", 2);
        await(() -> reader.getFragmentManager().findFragmentByTag("ChapterCommentDialog") != null);
        ChapterCommentDialog dialog = (ChapterCommentDialog) reader.getFragmentManager().findFragmentByTag("ChapterCommentDialog");
        await(() -> dialog.comments.size() == 2);
        dialog.dismiss();
        reader.getFragmentManager().executePendingTransactions();
        new CommentPostCallback(dialog).onStart(null);
        new CommentLoadSuccessRunnable(new CommentLoadCallback(dialog), new com.google.gson.Gson().fromJson(
                "{\"code\": 200, \"info\": {\"list\": []}}", com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean.class)).run();
    }
    // ---- the web page, feedback, share ----

    @Test
    public void theChapterOpensOnItsWebPageAndTheReaderReportsErrorsAndSharesTheBook() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        menu(reader, R.id.reader_ab_chapter_url_view);
        ReaderWebActivity web = Robolectric.buildActivity(ReaderWebActivity.class, nextStarted()).setup().get();
        WebPageFragment fragment = (WebPageFragment) web.getSupportFragmentManager().findFragmentById(R.id.reader_web_content);
        assertEquals("http://book.novelreader.example/c001-1", Shadows.shadowOf(fragment.webView).getLastLoadedUrl());
        assertEquals("http://book.novelreader.example/c001-1", text(web.findViewById(R.id.reader_ab_chapter_url)));
        web.findViewById(R.id.reader_ab_read_mode).performClick();
        AlertDialog readMode = ShadowAlertDialog.getLatestAlertDialog();
        ((android.widget.CheckBox) readMode.findViewById(R.id.reader_web_opt_box)).setChecked(true);
        readMode.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://book.novelreader.example/c001-1", browser.getDataString());

        menu(reader, R.id.read_report_issue);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        await(() -> server.collection("errorreports").size() == 1);
        JsonObject report = server.collection("errorreports").get(0).getAsJsonObject();
        assertEquals("b001", report.get("book").getAsString());
        assertEquals("章节顺序错误", report.get("reason").getAsString());
        assertEquals("Chapter 1 The Lantern", report.get("chapterTitle").getAsString());

        // the menu's other ways out: tips, the book's details and community (its new posts now seen)
        menu(reader, R.id.read_page_reward);
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.RewardActivity", nextStarted().getComponent().getClassName());
        menu(reader, R.id.reader_ab_book_detail);
        assertEquals(BookInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        menu(reader, R.id.new_reader_ab_topic);
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity", nextStarted().getComponent().getClassName());
        await(() -> com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord.get("b001").getVisitCount() > 0);

        // the share stand-in ends cancelled
        menu(reader, R.id.reader_ab_share_book);
        Dialog sheet = ShadowDialog.getLatestDialog();
        AdapterView<?> platforms = adapterView(sheet.getWindow().getDecorView());
        platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
        await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast()));
    }
    // ---- the book's end ----

    @Test
    public void pastTheLastChapterTheEndPagesShowTheRatingRelatedBooksAndBookLists() throws Exception {
        signInAs("u1001");
        int others = server.collection("books").size() - 1;
        ReaderActivity reader = readFromDetails("b001");
        lastPageOf(reader, 2);
        tap(reader, 300);
        com.sollalix.zhuishushenqi.huawei.ui.ReaderSlideEndPageActivity slide = Robolectric.buildActivity(
                com.sollalix.zhuishushenqi.huawei.ui.ReaderSlideEndPageActivity.class, nextStarted()).setup().get();
        android.support.v4.view.ViewPager related = (android.support.v4.view.ViewPager) slide.findViewById(R.id.viewPager);
        await(() -> related.getAdapter() != null && "值得一看".equals(text(slide.findViewById(R.id.star_tv))));
        assertEquals(others, related.getAdapter().getCount());
        slide.findViewById(R.id.find_more_tv).performClick();
        ListView relatedList = (ListView) Robolectric.buildActivity(com.sollalix.zhuishushenqi.huawei.ui.RelateBookListActivity.class,
                nextStarted()).setup().get().findViewById(R.id.content_list);
        await(() -> relatedList.getCount() == others);

        // the scroll mode's end page: related books, books for a signed-in reader, book lists
        com.arcsoft.hpay100.b.c.b(reader, "reader_page_scroll", 0);
        ReaderActivity scroll = Robolectric.buildActivity(ReaderActivity.class, reader.getIntent()).setup().get();
        await(() -> scroll.pageCount > 0);
        for (int i = 0; i < scroll.pageCount; i++) {
            tap(scroll, 300);
        }
        com.sollalix.zhuishushenqi.huawei.ui.ReaderScrollEndPageActivity end = Robolectric.buildActivity(
                com.sollalix.zhuishushenqi.huawei.ui.ReaderScrollEndPageActivity.class, nextStarted()).setup().get();
        ListView alsoLike = (ListView) end.findViewById(R.id.also_like_list);
        ListView lists = (ListView) end.findViewById(R.id.book_list);
        ViewGroup books = (ViewGroup) end.findViewById(R.id.tail_books_container);
        await(() -> alsoLike.getAdapter() != null && lists.getAdapter() != null && books.getChildCount() == others);
        assertEquals(Math.min(3, others), alsoLike.getAdapter().getCount());
        assertEquals(1, lists.getAdapter().getCount());

        // its share, completed, counts as the welfare centre's shared book post
        end.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_right_icon).performClick();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.book_share_tv).performClick();
        AdapterView<?> platforms = adapterView(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        cn.sharesdk.framework.ShareSDK.setShareCompletes(true);
        try {
            platforms.performItemClick(platforms.getAdapter().getView(0, null, platforms), 0, 0);
            await(() -> server.collection("tasks").toString().contains("fl-share-book-post"));
        } finally {
            cn.sharesdk.framework.ShareSDK.setShareCompletes(false);
        }
    }

    @Test
    public void theEndPagesShortCommentAreaOpensTheEditorWhenTheBookDidNotLoad() {
        com.sollalix.zhuishushenqi.huawei.ui.ReaderSlideEndPageActivity slide = Robolectric.buildActivity(
                com.sollalix.zhuishushenqi.huawei.ui.ReaderSlideEndPageActivity.class,
                com.sollalix.zhuishushenqi.huawei.ui.ReaderSlideEndPageActivity.newIntent(RuntimeEnvironment.getApplication(), "b404"))
                .setup().get();
        slide.findViewById(R.id.short_click_ll).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.user.EditShortCommentActivity", nextStarted().getComponent().getClassName());
    }
    // ---- promotions ----

    private static int pings(String kind) {
        int count = 0;
        for (JsonElement ping : server.collection("adpings")) {
            count += kind.equals(ping.getAsJsonObject().get("kind").getAsString()) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void theReadersAdvertIsPingedShownAndClickedAndItsAppDownloadCounted() throws Exception {
        ReaderActivity reader = readFromDetails("b001");
        await(() -> reader.advert != null);
        lastPageOf(reader, 0);
        assertEquals("新书推荐：雪落山河", text(page(reader, R.id.reader_page_ad)));
        await(() -> pings("show") > 0);
        page(reader, R.id.reader_page_ad).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.AdWebViewActivity", nextStarted().getComponent().getClassName());
        await(() -> pings("click") > 0);
        page(reader, R.id.reader_page_remove_ad).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.user.RemoveAdActivity", nextStarted().getComponent().getClassName());
        page(reader, R.id.reader_page_footer_text).performClick();
        assertEquals("com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity", nextStarted().getComponent().getClassName());

        // an app's advert downloads the app, counted once its files are there
        JsonObject advert = server.collection("adverts").get(1).getAsJsonObject();
        advert.addProperty("apkUrl", "http://ad.novelreader.example/apk/ad002");
        advert.addProperty("packageName", "com.example.snow");
        ReaderActivity again = readFromDetails("b001");
        await(() -> again.advert != null && again.advert.isApk());
        lastPageOf(again, 0);
        page(again, R.id.reader_page_ad).performClick();
        // on the mobile network the download is confirmed first
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> com.arcsoft.hpay100.b.c.a(again, "app_download_count", 0) == 1);
        assertTrue(pings("download") > 0);
    }

    @Test
    public void adFreeTimeBoughtAtAChaptersEndHidesTheAdvertUntilItEnds() throws Exception {
        signInAs("u1001");
        server.setBalance("u1001", 300);
        ReaderActivity reader = readFromDetails("b001");
        await(() -> reader.advert != null);
        lastPageOf(reader, 0);
        page(reader, R.id.reader_page_remove_ad).performClick();
        RemoveAdActivity removeAd = Robolectric.buildActivity(RemoveAdActivity.class, nextStarted()).setup().get();
        RecyclerView plans = (RecyclerView) removeAd.findViewById(R.id.recycler_view);
        await(() -> plans.getAdapter().getItemCount() == 2);
        plans.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        plans.layout(0, 0, 480, 800);
        plans.getChildAt(0).findViewById(R.id.vip_purchase).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> ShadowToast.showedToast("购买成功"));

        // back in the reader (onResume)
        ReaderActivity.refreshReader(reader, false);
        assertEquals(View.GONE, page(reader, R.id.reader_page_ad).getVisibility());
        // the time's end comes
        com.arcsoft.hpay100.b.c.b(reader, "remove_ad_duration", System.currentTimeMillis());
        ReaderActivity.refreshReader(reader, false);
        assertEquals(View.VISIBLE, page(reader, R.id.reader_page_ad).getVisibility());
    }
}
