package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.db.BookTopicEnterRecord;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ModeEvent;
import com.sollalix.zhuishushenqi.huawei.event.ReadModeEvent;
import com.sollalix.zhuishushenqi.huawei.event.SyncEvent;
import com.sollalix.zhuishushenqi.huawei.event.UserEvent;
import com.sollalix.zhuishushenqi.huawei.event.VisibleEvent;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentBean;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.purchase.PurchaseApi;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.EndPageShareListener;
import com.sollalix.zhuishushenqi.huawei.ui.ReaderScrollEndPageActivity;
import com.sollalix.zhuishushenqi.huawei.ui.ReaderSlideEndPageActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.BookCountUtil;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.ReaderDefaults;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.adutil.ReaderAdvert;
import com.sollalix.zhuishushenqi.huawei.widget.ThemeLoadingView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The online novel reader. It opens a book where its record says reading stopped and shows its
 * chapters page by page: across, in a pager of three pages (pageBinders 0 to 2: the previous, the
 * shown and the next page), or in the scroll mode ("reader_page_scroll" 0) upright, in a pager of
 * the chapter's pages that five binders take in turn (position % 5). A tap on the left or right
 * third of the screen turns back or on (on with "flip_on_screen_click"), the volume keys turn pages
 * when "volume_keys_flip" is set, a tap in the middle opens the menu (ReaderMenu, its buttons heard
 * by ReaderOptionsListener). Where reading stands goes to the book's record (chapterController).
 * The reading settings (ReaderThemeUtil, SettingWidget, ReaderOptionActivity, the fonts of
 * FontSetingActivity) apply to the pages as they change; past the last chapter the book's end page
 * opens. Read aloud (readMode 2) speaks the page shown line by line (ttsParts) and turns the pages
 * itself; a tap pauses it and shows its settings (ttsWidget), back closes them and it goes on.
 */
public class ReaderActivity extends BaseActivity implements PageBinder.RetryCallback, PageBinder.ChapterRetryCallback,
        ReaderThemeUtil.OnLayoutChangedListener, ReaderThemeUtil.OnConfigChangedListener, BookCountUtil.BadgeCountListener,
        SettingWidget.OnFontSettingListener {
    private static final String EXTRA_BOOK_ID = "bookId";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TOC_ID = "tocId";
    private static final String EXTRA_HOST = "host";
    private static final String EXTRA_SOURCE_URL = "sourceUrl";
    private static final String EXTRA_NEW_TOC = "newToc";

    public String bookId;
    /** 0: the scroll mode; 1: pages turned across. */
    int viewMode;
    final PageBinder[] pageBinders = new PageBinder[5];
    ViewPager viewPager;
    ReaderViewPager pagerWidget;
    /** The pages of the chapter in the scroll mode's pager. */
    int pageCount;
    /** The binder slot shown. */
    int currentPage = 1;
    Reader chapterController;
    PageLoader pageLoader;
    PageBinder.PageBinderListener pageInfoView;
    TextView titleView;
    TextView chapterNameView;
    TextView pageTimeView;
    TextView progressView;
    TextView commentEntryView;
    View pageLoadingView;
    /** The system bars show (SystemUiVisibilityListener). */
    boolean barsVisible = true;
    ReaderMenu menuView;
    ReaderActionBar topBar;
    /** The count of the community's new posts; its tag is the book's id. */
    TextView topicBadge;
    View eyeProtectView;
    ReaderThemeUtil readerSettings;
    /** The chapters' comments as last loaded, by bookId + "_" + chapter number. */
    Map<String, ChapterCommentBean> commentCache = new HashMap<String, ChapterCommentBean>();
    Map<String, ChapterCommentBean> chapterComments = this.commentCache;
    /** 1 while the menu is shown. */
    int readerState;
    /** 1 while the chapter shown can be read (its text came: not locked, not failed). */
    int chapterState;
    /** The source mode (9: the official source, whose chapters are sold). */
    int bookType;
    String tocId;
    boolean isOffline;
    /** The book's chapters come under the monthly plan, which needs a sign-in. */
    boolean loginRequired;
    boolean tocVisible;
    private boolean sourceChanged;
    /** The binder slot of the page shown in the scroll mode. */
    int currentPageIndex;
    /** Auto-buy was tried for the chapter shown. */
    boolean payChecked;
    /** The pay panel of the page shown, and what its button does: 1 buy, 2 charge. */
    View overlayView;
    int payAction = -1;
    boolean chapterFree;
    Map<String, String> payState;
    int pendingFlag;
    int pendingStart;
    int pendingEnd;
    /** A locked page's batch button was tapped: its purchase offers the batches. */
    boolean batchMode;
    /** The advert shown at the chapters' ends; null while there is none. */
    ReaderAdvert advert;
    SpeechSynthesizer speechSynthesizer;
    ReaderTtsSetWidget_2 ttsWidget;
    AudioManager audioManager;
    AudioFocusListener audioFocusListener;
    boolean audioFocusLost;
    /** 0: the pages are read; 2: read aloud. */
    int readMode;
    /** The lines of the page read aloud, the one spoken, and where in the last one the next pages start (percent). */
    String[] ttsParts;
    int ttsIndex;
    List ttsSentences;
    /** The next page's first line is being fetched to follow the last line. */
    boolean ttsPreloading;
    /** The page turns reading aloud asked for and has not had yet. */
    int ttsQueue;
    /** The chapter read aloud (its index + 1, 0 before the first): each is counted once. */
    int ttsProgress;
    private final SpeechSynthesizerListener synthesizerListener = new SpeechSynthesizerListener(this);
    private ReaderPageEdgeListener edgeListener;
    private final BatteryTimeReceiver receiver = new BatteryTimeReceiver();

    /**
     * The reader for the book; tocId, host and sourceUrl name the source to read from (null: the
     * one the book's record has), and a new tocId (newToc) is read from its first chapter on.
     */
    public static Intent createIntent(Context context, String bookId, String title, String tocId, String host, boolean newToc,
                                      boolean le, boolean ss, boolean mm, boolean gg, String sourceUrl) {
        return new IntentBuilder().setTarget(context, ReaderActivity.class).putString(EXTRA_BOOK_ID, bookId)
                .putString(EXTRA_TITLE, title).putString(EXTRA_TOC_ID, tocId).putString(EXTRA_HOST, host)
                .putString(EXTRA_SOURCE_URL, sourceUrl).getIntent().putExtra(EXTRA_NEW_TOC, newToc);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader);
        Intent intent = getIntent();
        this.bookId = intent.getStringExtra(EXTRA_BOOK_ID);
        ReaderDefaults.keySuffix = this.bookId;
        BookReadRecord record = BookReadRecord.get(this.bookId);
        TocLoader tocLoader = record != null ? new TocLoader(record) : new TocLoader(5);
        tocLoader.setBookId(this.bookId);
        tocLoader.applySourceInfo(intent.getStringExtra(EXTRA_TOC_ID), intent.getStringExtra(EXTRA_HOST), intent.getStringExtra(EXTRA_SOURCE_URL));
        if (intent.getBooleanExtra(EXTRA_NEW_TOC, false)) {
            tocLoader.setReadMode(0);
            if (record != null) {
                record.setReadPosition(0, 0);
                record.save();
            }
        }
        this.bookType = record != null ? record.getReadMode() : 5;
        this.tocId = intent.getStringExtra(EXTRA_TOC_ID) != null ? intent.getStringExtra(EXTRA_TOC_ID) : record != null ? record.getTocId() : null;
        this.loginRequired = record != null && record.isAllowMonthly();
        this.isOffline = !com.arcsoft.hpay100.b.c.u(this);
        ReaderThemeUtil theme = new ReaderThemeUtil(this);
        this.readerSettings = theme;
        theme.layoutListeners.add(this);
        theme.configListeners.add(this);
        this.pageLoader = new PageLoader(this, this.bookId, tocLoader, theme);
        this.chapterController = new Reader(this.bookId);
        MyApplication.getInstance().setReader(this.chapterController);
        for (int i = 0; i < this.pageBinders.length; i++) {
            this.pageBinders[i] = new PageBinder(this);
            this.pageBinders[i].retryCallback = this;
            this.pageBinders[i].chapterReloadCallback = this;
        }

        this.titleView = (TextView) findViewById(R.id.reader_menu_title);
        this.titleView.setText(intent.getStringExtra(EXTRA_TITLE));
        this.chapterNameView = (TextView) findViewById(R.id.reader_chapter_name);
        this.pageTimeView = (TextView) findViewById(R.id.reader_time);
        this.progressView = (TextView) findViewById(R.id.reader_progress);
        this.commentEntryView = (TextView) findViewById(R.id.reader_comment_entry);
        this.pageLoadingView = findViewById(R.id.reader_loading);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        this.menuView = (ReaderMenu) findViewById(R.id.reader_menu);
        this.menuView.setOnClickListener(new ReaderForwardClickListener(this));
        this.menuView.setOnBtnClickListener(new ReaderOptionsListener(this));
        this.menuView.getSettingWidget().init(theme, new ReaderOptionsOpener(this), this);
        this.topBar = (ReaderActionBar) findViewById(R.id.reader_top_bar);
        this.topicBadge = (TextView) findViewById(R.id.reader_ab_topic_count);
        this.topicBadge.setTag(this.bookId);
        BookCountUtil.loadPostCount(this.bookId, new TopicCountListener(this));
        this.eyeProtectView = findViewById(R.id.reader_eye_protect);
        this.commentEntryView.setOnClickListener(new CommentEntryClickListener(this));
        this.pageInfoView = new ReaderPageInfoListener(this);
        applyTheme(this, theme);
        this.speechSynthesizer = SpeechSynthesizer.createSynthesizer(this);
        this.ttsWidget = (ReaderTtsSetWidget_2) findViewById(R.id.reader_tts_widget);
        this.ttsWidget.init(this.speechSynthesizer);
        this.ttsWidget.setOnPlayChangeListener(new TtsWidgetListener(this));
        this.audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        this.audioFocusListener = new AudioFocusListener(this);

        this.pagerWidget = (ReaderViewPager) findViewById(R.id.reader_pager);
        VerticalViewPager verticalPager = (VerticalViewPager) findViewById(R.id.reader_vertical_pager);
        this.viewMode = com.arcsoft.hpay100.b.c.a(this, "reader_page_scroll", 1) == 0 ? 0 : 1;
        if (isScrollMode()) {
            this.pagerWidget.setVisibility(View.GONE);
            this.viewPager = verticalPager;
            this.edgeListener = new ReaderPageEdgeListener(this);
            verticalPager.setEdgeListener(this.edgeListener);
            verticalPager.setPageChangeListener(new VerticalPageChangeListener(this));
            verticalPager.setAdapter(new ReaderPageAdapter(this));
        } else {
            verticalPager.setVisibility(View.GONE);
            findViewById(R.id.reader_scroll_info).setVisibility(View.GONE);
            this.viewPager = this.pagerWidget;
            this.pagerWidget.addOnPageChangeListener(new ReaderPageChangeListener(this));
            this.pagerWidget.setAdapter(new ReaderSimplePageAdapter(this));
            this.pagerWidget.setCurrentItem(1, false);
        }
        this.pageInfoView.setPageTime(PageBinder.now());
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(this.receiver, filter);
        EventBus.getInstance().register(this);
        new AdvertTask().start();
        loadBook();
    }

    @Override
    protected void onResume() {
        super.onResume();
        applyOptions();
        refreshReader(this, false);
        if (this.sourceChanged) {
            reloadSource();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        unregisterReceiver(this.receiver);
        this.screenOffHandler.removeCallbacksAndMessages(null);
        this.speechSynthesizer.stopSpeaking();
        super.onDestroy();
    }

    /** A new page mode from the reading options: the reader opens again in it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0 && resultCode == RESULT_OK) {
            recreate();
        }
    }

    /** Full screen, the brightness, eye protection and how long the screen stays on, as kept. */
    void applyOptions() {
        if (com.arcsoft.hpay100.b.c.a(this, "reader_opt_full_screen", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        SettingWidget.applyBrightness(this);
        this.eyeProtectView.setVisibility(com.arcsoft.hpay100.b.c.a(this, "protect_eye", false) ? View.VISIBLE : View.GONE);
        keepScreenOn();
    }

    private final android.os.Handler screenOffHandler = new android.os.Handler();

    /**
     * The screen stays on for "reader_screen_off_time" ms after the last touch (-1: always, 0: as
     * the system has it).
     */
    private void keepScreenOn() {
        int time = com.arcsoft.hpay100.b.c.a(this, "reader_screen_off_time", 0);
        this.screenOffHandler.removeCallbacksAndMessages(null);
        if (time == 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            return;
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (time > 0) {
            this.screenOffHandler.postDelayed(new ScreenOffRunnable(), time);
        }
    }

    final class ScreenOffRunnable implements Runnable {
        @Override
        public void run() {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /** The text size or spacing changed: the page shown is cut again where it starts. */
    @Override
    public void onLayoutChanged() {
        ChapterPage page = getCurrentChapter();
        applyTheme(this, this.readerSettings);
        if (page != null) {
            this.pageLoader.loadChapter(page.getChapterIndex(), page.getStart(), new ChapterLoadHandler(this), false);
        }
    }

    /** The read mode changed: the pages are drawn again in it. */
    @Override
    public void onConfigChanged() {
        applyTheme(this, this.readerSettings);
        ((ThemeLoadingView) this.pageLoadingView).setDarkMode(this.readerSettings.isNightMode());
    }

    /** The pages are bound again (the text in traditional characters when set). */
    static void refreshReader(ReaderActivity activity, boolean reload) {
        for (PageBinder binder : activity.pageBinders) {
            if (binder.page != null) {
                binder.bind();
            }
        }
    }

    @Subscribe
    public void onSync(SyncEvent event) {
        refreshReader(this, false);
    }

    @Subscribe
    public void onEyeProtect(VisibleEvent event) {
        this.eyeProtectView.setVisibility(event.isVisible() ? View.VISIBLE : View.GONE);
    }

    @Subscribe
    public void onReadMode(ReadModeEvent event) {
        onConfigChanged();
    }

    /** The book's source changed (ReaderMixActivity): it is read again from its record on return. */
    @Subscribe
    public void onSourceMode(ModeEvent event) {
        this.sourceChanged = true;
    }

    private void reloadSource() {
        this.sourceChanged = false;
        BookReadRecord record = BookReadRecord.get(this.bookId);
        if (record != null) {
            TocLoader tocLoader = new TocLoader(record);
            tocLoader.setBookId(this.bookId);
            tocLoader.setTocId(record.getTocId());
            this.bookType = record.getReadMode();
            this.tocId = record.getTocId();
            this.pageLoader = new PageLoader(this, this.bookId, tocLoader, this.readerSettings);
            loadBook();
        }
    }

    /** Loads the toc, then opens the chapter and page reading stopped at. */
    private void loadBook() {
        showPageLoading(this);
        new TocTask().start();
    }

    @Override
    public void onRetry() {
        loadBook();
    }

    @Override
    public void onRetry(int chapterIndex) {
        showPageLoading(this);
        this.pageLoader.loadNextChapter(chapterIndex, new ChapterLoadHandler(this), true);
    }

    /** The first page of the chapter at chapterIndex; past the last chapter, the book's end. */
    public void goToPage(int chapterIndex, boolean showLoading) {
        ChapterLink[] links = this.pageLoader.getChapterLinks();
        if (links != null && chapterIndex >= links.length) {
            showChapterEnd();
        } else if (links != null && chapterIndex >= 0) {
            if (showLoading) {
                showPageLoading(this);
            }
            this.pageLoader.loadNextChapter(chapterIndex, new ChapterLoadHandler(this), false);
        }
    }

    /** The last page of the chapter at chapterIndex. */
    public void jumpToPage(int chapterIndex, boolean showLoading) {
        if (chapterIndex >= 0 && this.pageLoader.getChapterLinks() != null) {
            if (showLoading) {
                showPageLoading(this);
            }
            this.pageLoader.loadPreviousChapter(chapterIndex, new ChapterLoadHandler(this), false);
        }
    }

    /**
     * Shows the page in the middle of the three pages of the paged mode, with the pages before and
     * after it on either side.
     */
    static void applyPage(ReaderActivity activity, ChapterPage page) {
        if (page == null) {
            hidePageLoading(activity);
            return;
        }
        activity.pageBinders[0].bindPage(null);
        activity.pageBinders[1].bindPage(page);
        activity.pageBinders[2].bindPage(null);
        page.nextPage(new ChainCallbackWithPage(activity, page));
        activity.refreshPageState();
    }

    /**
     * The middle page is shown again (paged mode) and where reading stands is kept; reading aloud
     * ends on a page with no text (locked, failed).
     */
    void refreshPageState() {
        hidePageLoading(this);
        this.currentPage = 1;
        this.viewPager.setCurrentItem(1, false);
        ChapterPage page = this.pageBinders[1].page;
        this.chapterState = page != null && page.isChapterReady() ? 1 : 0;
        if (this.readMode == 2 && this.chapterState == 0) {
            this.ttsWidget.playChangeListener.onPlayingChanged(false);
        }
        if (page != null) {
            this.chapterController.recordChapterPosition(page.getChapterIndex(), page.getStart());
        }
    }

    /**
     * The page's chapter is the one read now; in the scroll mode its pages around the page go to
     * their binders.
     */
    static void updateChapterInfo(ReaderActivity activity, ChapterPage page) {
        hidePageLoading(activity);
        if (page == null) {
            return;
        }
        activity.chapterState = page.isChapterReady() ? 1 : 0;
        activity.pageInfoView.setChapterName(page.getTitle());
        if (activity.isScrollMode()) {
            activity.currentPageIndex = page.getPosition() % 5;
            activity.pageBinders[page.getPosition() % 5].bindPage(page);
            dispatchPagesAround(activity, page);
        }
    }

    private static void dispatchPagesAround(ReaderActivity activity, ChapterPage page) {
        page.loadNextPages(new PageDispatchCallback(activity), 2);
        page.loadPreviousPages(new PageDispatchCallback(activity), -2);
    }

    static void setPageCount(ReaderActivity activity, int count) {
        activity.pageCount = count;
        activity.viewPager.getAdapter().notifyDataSetChanged();
    }

    /** The scroll mode's pager shows position: its neighbours are bound and it is kept. */
    static void updateReadingState(ReaderActivity activity, int position) {
        activity.currentPageIndex = position % 5;
        ChapterPage page = activity.pageBinders[position % 5].page;
        activity.chapterState = page != null && page.isChapterReady() ? 1 : 0;
        if (page != null) {
            dispatchPagesAround(activity, page);
            activity.chapterController.recordChapterPosition(page.getChapterIndex(), page.getStart());
        }
    }

    public boolean isScrollMode() {
        return this.viewMode == 0;
    }

    public ChapterPage getCurrentChapter() {
        return this.pageBinders[isScrollMode() ? this.viewPager.getCurrentItem() % 5 : this.currentPage].page;
    }

    /** Pages are cut and set with the theme's text size and spacing from now on. */
    static void applyTheme(ReaderActivity activity, ReaderThemeUtil theme) {
        activity.pageLoader.theme = theme;
        for (PageBinder binder : activity.pageBinders) {
            binder.updateTheme(theme);
        }
    }

    boolean hasComments(String key) {
        return this.commentCache.containsKey(key);
    }

    void onScrollStarted() {
        dismissMenu();
    }

    /**
     * The paged mode came to rest: on a page beside the middle one, that page becomes the middle
     * one and its neighbours are loaded; past the book's ends, or onto a page still loading, it
     * goes back.
     */
    void onScrollIdle() {
        if (this.currentPage == 2) {
            ChapterPage next = this.pageBinders[2].page;
            if (next == null) {
                ChapterPage shown = this.pageBinders[1].page;
                refreshPageState();
                if (shown != null && !shown.hasNextPage()) {
                    showChapterEnd();
                }
                return;
            }
            this.pageBinders[0].bindPage(this.pageBinders[1].page);
            new PrefetchChainCallback(this).onResult(next);
        } else if (this.currentPage == 0) {
            ChapterPage previous = this.pageBinders[0].page;
            if (previous == null) {
                refreshPageState();
                return;
            }
            this.pageBinders[2].bindPage(this.pageBinders[1].page);
            new ChainCallbackOuter(this).onResult(previous);
        }
    }

    /**
     * One page on (1) or back (-1), across chapters; nothing while the first chapter loads or the
     * last turn's pages do; the page fades in with "click_flip_animation".
     */
    void turnPage(int direction) {
        if (isScrollMode()) {
            int target = this.viewPager.getCurrentItem() + direction;
            if (this.pageCount == 0) {
                return;
            } else if (target >= this.pageCount) {
                this.edgeListener.onNextPageRequested();
            } else if (target < 0) {
                this.edgeListener.onPrevPageRequested();
            } else {
                this.viewPager.setCurrentItem(target, false);
            }
        } else if (this.currentPage == 1) {
            if (com.arcsoft.hpay100.b.c.a(this, "click_flip_animation", false)) {
                this.pagerWidget.startAnimation(android.view.animation.AnimationUtils.loadAnimation(this, android.R.anim.fade_in));
            }
            this.viewPager.setCurrentItem(1 + direction, false);
            this.currentPage = 1 + direction;
            onScrollIdle();
        }
    }

    /** Past the last chapter: the book's end page (the scroll mode's or the paged mode's). */
    public void showChapterEnd() {
        ActivityStack.showToastRes(this, R.string.reader_book_end);
        startActivity(isScrollMode() ? ReaderScrollEndPageActivity.newIntent(this, this.bookId)
                : ReaderSlideEndPageActivity.newIntent(this, this.bookId));
    }

    static void showPageLoading(ReaderActivity activity) {
        ((ThemeLoadingView) activity.pageLoadingView).show();
    }

    static void hidePageLoading(ReaderActivity activity) {
        ((ThemeLoadingView) activity.pageLoadingView).hide();
    }

    void showMenu() {
        this.readerState = 1;
        this.menuView.show();
    }

    public void dismissMenu() {
        this.readerState = 0;
        this.menuView.hide();
    }

    void leaveReaderState() {
        dismissMenu();
    }

    void hideBars() {
        dismissMenu();
    }

    static void onBackgroundClick(ReaderActivity activity) {
        activity.dismissMenu();
    }

    public void openToc() {
        dismissMenu();
        ChapterLink[] links = this.pageLoader.getChapterLinks();
        if (links != null) {
            DialogUtil.showReaderTocDialog(this, ReaderTocDialog.newInstance(links, this.chapterController.getCurrentChapterIndex()));
        }
    }

    static void openToc(ReaderActivity activity) {
        activity.openToc();
    }

    /**
     * Keeps the book's chapters on the device: all of them (wholeBook), else those from the one
     * read now on.
     */
    static void cacheChapters(ReaderActivity activity, boolean wholeBook) {
        activity.pageLoader.cacheChapters(wholeBook ? 0 : activity.chapterController.getCurrentChapterIndex());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            keepScreenOn();
        }
        if (this.menuView.getVisibility() != View.VISIBLE && this.ttsWidget.getVisibility() != View.VISIBLE
                && this.pagerWidget.isTap(event)) {
            onTap(event.getX());
        }
        return super.dispatchTouchEvent(event);
    }

    private void onTap(float x) {
        int turn = ReaderViewPager.tapTurn(this, x);
        if (this.readMode == 2) {
            this.ttsWidget.toggle();
        } else if (turn != 0) {
            turnPage(turn);
        } else {
            showMenu();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int turn = ReaderViewPager.keyTurn(this, keyCode);
        if (turn != 0) {
            turnPage(turn);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        if (this.menuView.getVisibility() == View.VISIBLE) {
            dismissMenu();
        } else if (this.ttsWidget.getVisibility() == View.VISIBLE) {
            this.ttsWidget.toggle();
        } else {
            super.onBackPressed();
        }
    }

    public String getTocId() {
        return this.tocId;
    }

    public String getSourceId() {
        return this.tocId;
    }

    /** Every VIP chapter of the toc has its key kept on the device. */
    boolean isBookPurchased() {
        ChapterLink[] links = this.pageLoader.getChapterLinks();
        Map<String, String> keys = com.arcsoft.hpay100.b.c.K(this.bookId);
        if (links == null) {
            return false;
        }
        for (ChapterLink link : links) {
            if (link.isVip() && !keys.containsKey(link.getId())) {
                return false;
            }
        }
        return true;
    }

    // ---- paid chapters ----

    boolean isBatchMode() {
        return this.batchMode;
    }

    /** The chapter shown is a VIP chapter without its key. */
    boolean isLocked() {
        ChapterPage page = getCurrentChapter();
        return page != null && page.getChapterStatus() == ReaderChapter.STATUS_LOCKED;
    }

    /** The book is read from the official source, which sells its chapters. */
    boolean isPaidMode() {
        return this.bookType == 9;
    }

    /** The pages are bound again, their pay panels as the account stands now. */
    void resetOverlay() {
        refreshReader(this, false);
    }

    /** Asks before the chapter shown is bought at its price. */
    void showBuyDialog() {
        ChapterPage page = getCurrentChapter();
        if (page != null) {
            new android.app.AlertDialog.Builder(this).setMessage(getString(R.string.reader_pay_confirm, page.getChapter().getCurrency()))
                    .setPositiveButton(R.string.reader_pay_action_buy, new BuyConfirmListener()).setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    /** The balance is too low: the charge page. */
    void showPayOptions() {
        startActivity(new Intent(this, com.sollalix.zhuishushenqi.huawei.ui.NewChargeActivity.class));
    }

    /** The buy was confirmed: the page's chapter is bought (auto-buy, a batch or the one chapter). */
    final class BuyConfirmListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            PageBinder binder = pageBinders[isScrollMode() ? currentPageIndex : currentPage];
            if (binder.page != null && UserSession.getAccount() != null) {
                new ChapterLoadCallback(binder, binder.page.getChapterIndex() - 1).onResult(binder.page.getChapter());
            }
        }
    }

    /** The book leaves the device: its record and its chapters kept. */
    void removeBook() {
        BookReadRecord.deleteAndSync(this.bookId);
    }

    /** The server's advert for the chapters' ends. */
    final class AdvertTask extends BaseAsyncTask<Void, Void, ReaderAdvert[]> {
        @Override
        protected ReaderAdvert[] doInBackground(Void... params) {
            try {
                return com.sollalix.zhuishushenqi.huawei.api.ApiClient.getApi().getReaderAdverts();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ReaderAdvert[] adverts) {
            if (adverts != null && adverts.length > 0) {
                advert = adverts[0];
            }
        }
    }

    // ---- the book's community and the chapters' comments ----

    /** The community was entered: its posts now count as seen. */
    static void setTopicVisible(ReaderActivity activity, boolean visible) {
        activity.topicBadge.setVisibility(View.GONE);
        if (visible) {
            BookCountUtil.loadPostCount(activity.bookId, activity);
        }
    }

    @Override
    public void onCount(String bookId, int count) {
        BookTopicEnterRecord.updateCount(bookId, count);
    }

    void showTopicPanel() {
        startActivity(BookPostTabActivity.buildIntent(this, this.bookId, this.titleView.getText().toString(), true));
    }

    /** The chapter's comments (key: bookId + "_" + chapter number), count as last loaded. */
    void openChapterComments(String bookId, String key, String title, int count) {
        ChapterCommentDialog.newInstance(bookId, key, title, count).show(getFragmentManager(), "ChapterCommentDialog");
    }

    // ---- the menu's other screens ----

    /** The book's sources: the mixed source, the official one and the others. */
    void l() {
        startActivity(ReaderMixActivity.createIntent(this, this.bookId, this.titleView.getText().toString()));
    }

    /** The chapter shown, on its source's web page. */
    static void openChapterUrl(ReaderActivity activity) {
        ChapterPage page = activity.getCurrentChapter();
        ChapterLink[] links = activity.pageLoader.getChapterLinks();
        if (page != null && links != null) {
            activity.startActivity(ReaderWebActivity.createIntent(activity, activity.bookId, page.getTitle(), links[page.getChapterIndex()].getLink()));
        }
    }

    /** What is wrong with the chapter shown goes to the server. */
    static void openFeedbackError(ReaderActivity activity) {
        String[] reasons = activity.getResources().getStringArray(R.array.reader_error_reasons);
        new uk.me.lewisdeane.ldialogs.f(activity).a(R.string.report_reader_error).a(reasons, new ReaderErrorClickListener(activity, reasons)).b();
    }

    static void reportError(ReaderActivity activity, String reason) {
        ChapterPage page = activity.getCurrentChapter();
        PurchaseApi.getInstance().reportError(activity, activity.bookId, com.sollalix.zhuishushenqi.huawei.util.UserSession.getChannel(activity),
                page == null ? "" : page.getTitle(), reason, String.valueOf(activity.bookType));
    }

    /** Shares the book to the platform (ShareDialogHelper's code). */
    static void shareTo(ReaderActivity activity, int platform) {
        BookReadRecord record = BookReadRecord.get(activity.bookId);
        ShareUtil.share(activity, activity.titleView.getText().toString(), activity.getString(R.string.reader_share_text),
                activity.getString(R.string.reader_share_url, activity.bookId), record == null ? null : record.getFullCover(), platform,
                new EndPageShareListener(activity, platform));
    }


    /** The settings panel's 字体: the fonts to choose from. */
    @Override
    public void onFontSettingClick() {
        startActivity(new Intent(this, FontSetingActivity.class));
    }

    /** A font chosen (FontSetingActivity): the pages are cut and set in it. */
    @Subscribe
    public void onFontChanged(UserEvent event) {
        this.readerSettings.setFont(event.getName());
        onLayoutChanged();
    }

    // ---- read aloud ----

    /** Reading aloud starts at the page shown, with the voice set. */
    static void startSpeech(ReaderActivity activity) {
        activity.audioManager.requestAudioFocus(activity.audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        activity.ttsWidget.playChangeListener.onPlayStart();
    }

    /** Reading aloud runs: the menu goes and the countdown counts. */
    void enterTtsMode() {
        dismissMenu();
        this.ttsWidget.setPause(false);
    }

    /** Reading aloud stopped: its settings close. */
    void exitTtsMode() {
        this.ttsWidget.setVisibility(View.GONE);
    }

    /** The page shown is read aloud from its first line; a page with no text (locked, failed) ends reading aloud. */
    static void startTtsPlayback(ReaderActivity activity) {
        ChapterPage page = activity.getCurrentChapter();
        Object[] lines = page == null ? null : page.getLinesAndProgress();
        if (lines == null || lines[0] == null) {
            activity.ttsWidget.playChangeListener.onPlayingChanged(false);
            return;
        }
        activity.ttsParts = (String[]) lines[0];
        activity.ttsSentences = (List) lines[1];
        activity.ttsIndex = 0;
        updateTtsProgress(activity, true);
    }

    /**
     * Speaks line ttsIndex of the page shown (its chapter counted once), the first line of a page
     * turned to; a page whose first line is its last has the next page's first line follow it.
     */
    static void updateTtsProgress(ReaderActivity activity, boolean pageStart) {
        ChapterPage page = activity.getCurrentChapter();
        if (activity.ttsQueue > 0) {
            activity.ttsQueue = 0;
            activity.ttsIndex = 0;
        }
        if (page.getChapterIndex() + 1 != activity.ttsProgress) {
            activity.ttsProgress = page.getChapterIndex() + 1;
            AnalyticsTracker.trackXunfeiReader(activity, page.getChapterId());
        }
        if (activity.ttsIndex == 0 && activity.ttsParts.length == 1) {
            page.nextPage(new ReadablePageCallback(new TtsNextTextCallback(activity)));
        }
        activity.speechSynthesizer.startSpeaking(activity.ttsParts[activity.ttsIndex], activity.synthesizerListener);
    }

    /**
     * The page read aloud is done, or its last line reached the next page: the next page is shown
     * and read (ChapterLoadWithCacheHandler); after the book's last page reading aloud ends.
     */
    static void playNextChunk(ReaderActivity activity) {
        ChapterPage page = activity.getCurrentChapter();
        if (activity.ttsQueue > 0) {
            return;
        } else if (page == null || !page.hasNextPage()) {
            activity.ttsWidget.playChangeListener.onPlayingChanged(false);
            activity.showChapterEnd();
        } else {
            activity.ttsQueue++;
            page.nextPage(new ChapterLoadWithCacheHandler(activity, false));
        }
    }

    static void clearTtsQueue(ReaderActivity activity, int turns) {
        activity.ttsQueue = turns;
    }

    static void resetTtsProgress(ReaderActivity activity, int chapter) {
        activity.ttsProgress = chapter;
    }

    static void resetTtsIndex(ReaderActivity activity, int index) {
        activity.ttsIndex = index;
    }

    /** Reading aloud let go of its page. */
    void resetTts() {
        this.ttsParts = null;
        this.ttsSentences = null;
        this.ttsPreloading = false;
    }

    /** While reading aloud, the page shown is read from its start. */
    void speakCurrentPage() {
        if (this.readMode == 2) {
            startTtsPlayback(this);
        }
    }

    /** The voice is set anew when reading aloud starts again. */
    void reloadTts() {
        this.speechSynthesizer.setParameter("params", null);
    }

    /** Loads the toc off the main thread, then opens the book where reading stopped. */
    final class TocTask extends BaseAsyncTask<Void, Void, ChapterLink[]> {
        @Override
        protected ChapterLink[] doInBackground(Void... params) {
            return pageLoader.loadToc();
        }

        @Override
        protected void onPostExecute(ChapterLink[] links) {
            if (links == null || links.length == 0) {
                hidePageLoading(ReaderActivity.this);
                pageBinders[isScrollMode() ? 0 : 1].showLoadError();
                return;
            }
            BookReadRecord record = BookReadRecord.get(bookId);
            int chapterIndex = record == null ? 0 : Math.min(record.getChapterIndex(), links.length - 1);
            pageLoader.loadChapter(chapterIndex, record == null ? 0 : record.getPosition(), new ChapterLoadHandler(ReaderActivity.this), false);
        }
    }

    /** The battery's level and the time for the pages' footers. */
    final class BatteryTimeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (Intent.ACTION_BATTERY_CHANGED.equals(intent.getAction())) {
                int level = 100 * intent.getIntExtra("level", 0) / intent.getIntExtra("scale", 100);
                for (PageBinder binder : pageBinders) {
                    binder.setBatteryLevel(level);
                }
            } else {
                for (PageBinder binder : pageBinders) {
                    binder.refresh();
                }
                pageInfoView.setPageTime(PageBinder.now());
            }
        }
    }
}
