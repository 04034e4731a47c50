package com.sollalix.zhuishushenqi.huawei.reader.txt;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechSynthesizer;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.UserEvent;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;
import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.PageLoader;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderMenu;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderTocDialog;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderTtsSetWidget_2;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderViewPager;
import com.sollalix.zhuishushenqi.huawei.reader.SettingWidget;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.squareup.otto.Subscribe;

import java.io.File;
import java.util.LinkedList;

/**
 * The reader of a local text file (extra "file_name", its path): the chapters TocParser finds in
 * it, page by page in a pager of three pages (pageBinders 0 to 2: the previous, the shown and the
 * next page). A tap on the left or right third turns back or on (on with "flip_on_screen_click"),
 * the volume keys turn pages with "volume_keys_flip", a tap in the middle opens the menu
 * (MenuItemListener): the table of contents, the settings panel (settingPanel: the pages take its
 * changes; the fonts and the reading options), feedback and read aloud (readMode 2: the page shown
 * is spoken line by line, texts, and the pages turn with it; a tap pauses it and shows its
 * settings, back closes them and it goes on). Where reading stands is kept for the file.
 */
public class ReaderTxtActivity extends BaseActivity implements PageBinder.ChapterRetryCallback {
    static final String EXTRA_FILE_NAME = "file_name";

    String path;
    final PageBinder[] pageBinders = new PageBinder[3];
    ReaderViewPager pager;
    /** The binder slot shown. */
    int currentPage = 1;
    int batteryLevel = -1;
    PageLoader pageLoader;
    ReaderThemeUtil theme;
    View loadingView;
    /** The system bars show (SystemUiVisibilityListener). */
    boolean barsVisible = true;
    ReaderMenu menuView;
    SettingWidget settingPanel;
    SpeechSynthesizer synthesizer;
    ReaderTtsSetWidget_2 ttsSettings;
    final ReaderTtsSettingListener ttsListener = new ReaderTtsSettingListener(this);
    private final ReaderTtsListener synthesizerListener = new ReaderTtsListener(this);
    /** 0: the pages are read; 2: read aloud. */
    int readMode;
    /** The lines of the page read aloud, the one spoken, and where in the last one the next pages start (percent). */
    String[] texts;
    int chunkIndex;
    LinkedList offsets;
    /** The page turns reading aloud asked for and has not had yet. */
    private int ttsQueue;
    /** The chapter read aloud (its index + 1, 0 before the first): each is counted once. */
    private int ttsProgress;
    private final BatteryReceiver batteryReceiver = new BatteryReceiver(this);
    private final PageRefreshReceiver timeReceiver = new PageRefreshReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_txt);
        this.path = getIntent().getStringExtra(EXTRA_FILE_NAME);
        ReaderThemeUtil theme = this.theme = new ReaderThemeUtil(this);
        this.pageLoader = new PageLoader(this, this.path, theme);
        for (int i = 0; i < this.pageBinders.length; i++) {
            this.pageBinders[i] = new PageBinder(this);
            this.pageBinders[i].updateTheme(theme);
            this.pageBinders[i].chapterReloadCallback = this;
        }
        ((TextView) findViewById(R.id.reader_menu_title)).setText(new File(this.path).getName());
        this.loadingView = findViewById(R.id.reader_loading);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        this.menuView = (ReaderMenu) findViewById(R.id.reader_menu);
        this.menuView.setOnClickListener(new MenuClickListener());
        this.menuView.setOnBtnClickListener(new MenuItemListener(this));
        this.settingPanel = this.menuView.getSettingWidget();
        this.settingPanel.init(theme, new OptionOpenListener(this), new FontSettingListener(this));
        theme.layoutListeners.add(new LayoutChangedListener(this));
        theme.configListeners.add(new ConfigChangedListener(this));
        EventBus.getInstance().register(this);
        this.synthesizer = SpeechSynthesizer.createSynthesizer(this);
        this.ttsSettings = (ReaderTtsSetWidget_2) findViewById(R.id.reader_tts_widget);
        this.ttsSettings.init(this.synthesizer);
        this.ttsSettings.setOnPlayChangeListener(this.ttsListener);
        this.pager = (ReaderViewPager) findViewById(R.id.reader_pager);
        this.pager.addOnPageChangeListener(new PageChangeListener2(this));
        this.pager.setAdapter(new ReaderPagerAdapter(this));
        this.pager.setCurrentItem(1, false);
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(this.timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        this.pager.post(new ActivityRefreshTask(this));
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        unregisterReceiver(this.batteryReceiver);
        unregisterReceiver(this.timeReceiver);
        this.synthesizer.stopSpeaking();
        super.onDestroy();
    }

    /** Finds the file's chapters again and opens the one reading stopped at. */
    void restartReading() {
        this.loadingView.setVisibility(View.VISIBLE);
        new TocTask().start();
    }

    @Override
    public void onRetry(int chapterIndex) {
        this.loadingView.setVisibility(View.VISIBLE);
        this.pageLoader.loadNextChapter(chapterIndex, new TxtLoadedRefreshCallback(this), true);
    }

    /** The file could not be read, or holds nothing: read it again, or leave. */
    void showLoadFailed() {
        this.loadingView.setVisibility(View.GONE);
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(this);
        dialog.e = getString(R.string.reader_txt_failed);
        dialog.a(R.string.reader_retry, new ConfirmDialogListener(this))
                .b(R.string.reader_txt_exit, new ExitDialogConfirmListener(this)).b()
                .setOnCancelListener(new DialogCancelListener(this));
    }

    /** The page goes in the middle, with the pages before and after it on either side. */
    static void applyPage(ReaderTxtActivity activity, ChapterPage page) {
        if (page == null) {
            activity.loadingView.setVisibility(View.GONE);
            return;
        }
        activity.pageBinders[0].bindPage(null);
        activity.pageBinders[1].bindPage(page);
        activity.pageBinders[2].bindPage(null);
        page.nextPage(new ForwardLoadCallback(activity, page));
    }

    /** The pages around the middle one are bound: it is shown, and where reading stands is kept. */
    void onPagesLoaded() {
        this.loadingView.setVisibility(View.GONE);
        this.currentPage = 1;
        this.pager.setCurrentItem(1, false);
        saveReadingState();
    }

    void saveReadingState() {
        ChapterPage page = this.pageBinders[1].page;
        if (page != null) {
            com.arcsoft.hpay100.b.c.b(this, "txt_chapter_" + this.path, page.getChapterIndex());
            com.arcsoft.hpay100.b.c.b(this, "txt_position_" + this.path, page.getStart());
        }
    }

    static void jumpToChapter(ReaderTxtActivity activity, int chapterIndex) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.pageLoader.loadNextChapter(chapterIndex, new ChapterLoadCallback(activity), false);
    }

    /**
     * The pager came to rest: on a page beside the middle one, that page becomes the middle one and
     * its neighbours are loaded; past the file's ends it goes back.
     */
    void onPageSettled() {
        if (this.currentPage == 2) {
            ChapterPage next = this.pageBinders[2].page;
            if (next == null) {
                ChapterPage shown = this.pageBinders[1].page;
                onPagesLoaded();
                if (shown != null && !shown.hasNextPage()) {
                    ActivityStack.showToastRes(this, R.string.reader_book_end);
                }
                return;
            }
            this.pageBinders[0].bindPage(this.pageBinders[1].page);
            new PrimaryLoadCallback(this).onResult(next);
        } else if (this.currentPage == 0) {
            ChapterPage previous = this.pageBinders[0].page;
            if (previous == null) {
                onPagesLoaded();
                return;
            }
            this.pageBinders[2].bindPage(this.pageBinders[1].page);
            new ReverseLoadCallback(this).onResult(previous);
        }
    }

    /** One page on (1) or back (-1); nothing while the last turn's pages load. */
    void turnPage(int direction) {
        if (this.currentPage == 1 && this.loadingView.getVisibility() != View.VISIBLE) {
            this.pager.setCurrentItem(1 + direction, false);
            this.currentPage = 1 + direction;
            onPageSettled();
        }
    }

    void openToc() {
        this.menuView.setVisibility(View.GONE);
        ChapterLink[] links = this.pageLoader.getChapterLinks();
        ChapterPage page = this.pageBinders[1].page;
        if (links != null && page != null) {
            DialogUtil.showReaderTocDialog(this, ReaderTocDialog.newInstance(links, page.getChapterIndex(), new PageIndexListener(this)));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (this.menuView.getVisibility() != View.VISIBLE && this.ttsSettings.getVisibility() != View.VISIBLE
                && this.pager.isTap(event)) {
            onTap(event.getX());
        }
        return super.dispatchTouchEvent(event);
    }

    private void onTap(float x) {
        int turn = ReaderViewPager.tapTurn(this, x);
        if (this.readMode == 2) {
            this.ttsSettings.toggle();
        } else if (turn != 0) {
            turnPage(turn);
        } else {
            this.menuView.show();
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
            this.menuView.setVisibility(View.GONE);
        } else if (this.ttsSettings.getVisibility() == View.VISIBLE) {
            this.ttsSettings.toggle();
        } else {
            super.onBackPressed();
        }
    }

    void closeMenu() {
        this.menuView.hide();
    }

    /** The page shown is cut again where it starts (a new text size, spacing or font). */
    void reloadPage() {
        ChapterPage page = this.pageBinders[1].page;
        if (page != null) {
            this.pageLoader.loadChapter(page.getChapterIndex(), page.getStart(), new TxtLoadedCallback(this), false);
        }
    }

    /** The pages take the settings as they stand (size, spacing, font, the read mode's colours). */
    void updateReaderLayout() {
        for (PageBinder binder : this.pageBinders) {
            binder.updateTheme(this.theme);
        }
    }

    /** A font chosen (FontSetingActivity): the pages are cut and set in it. */
    @Subscribe
    public void onFontChanged(UserEvent event) {
        this.theme.setFont(event.getName());
        this.theme.repaint();
    }

    // ---- read aloud ----

    /** Reading aloud starts at the page shown, with the voice set. */
    static void startSpeech(ReaderTxtActivity activity) {
        activity.ttsListener.onPlayStart();
    }

    /** Reading aloud runs: the menu goes and the countdown counts. */
    void refreshPages() {
        this.menuView.setVisibility(View.GONE);
        this.ttsSettings.setPause(false);
    }

    /** Reading aloud stopped: its settings close. */
    void stopSpeech() {
        this.ttsSettings.setVisibility(View.GONE);
    }

    /** Reading aloud ended: it lets go of its page. */
    void applyReadMode() {
        this.texts = null;
        this.offsets = null;
    }

    /** The voice is set anew when reading aloud starts again. */
    void resetSpeech() {
        this.synthesizer.setParameter("params", null);
    }

    /** The page shown is read aloud from its first line; one with no text ends reading aloud. */
    static void startTtsPlayback(ReaderTxtActivity activity) {
        ChapterPage page = activity.pageBinders[1].page;
        Object[] lines = page == null ? null : page.getLinesAndProgress();
        if (lines == null || lines[0] == null) {
            activity.ttsListener.onPlayingChanged(true);
            return;
        }
        activity.texts = (String[]) lines[0];
        activity.offsets = (LinkedList) lines[1];
        activity.chunkIndex = 0;
        updateTtsProgress(activity, true);
    }

    /** Speaks line chunkIndex of the page read aloud (the text file's reader sets no text to follow it). */
    static void updateTtsProgress(ReaderTxtActivity activity, boolean pageStart) {
        ChapterPage page = activity.pageBinders[1].page;
        activity.ttsQueue = 0;
        if (page != null && page.getChapterIndex() + 1 != activity.ttsProgress) {
            activity.ttsProgress = page.getChapterIndex() + 1;
            AnalyticsTracker.trackXunfeiReader(activity, page.getChapterId());
        }
        activity.synthesizer.startSpeaking(activity.texts[activity.chunkIndex], activity.synthesizerListener);
    }

    /**
     * The page read aloud is done, or its last line reached the next page: the next page is shown
     * and read (ChapterDataLoadCallback); after the file's last page reading aloud ends.
     */
    static void playNextChunk(ReaderTxtActivity activity) {
        ChapterPage page = activity.pageBinders[1].page;
        if (activity.ttsQueue > 0) {
            return;
        } else if (page == null || !page.hasNextPage()) {
            activity.ttsListener.onPlayingChanged(true);
            ActivityStack.showToastRes(activity, R.string.reader_book_end);
        } else {
            activity.ttsQueue++;
            activity.chunkIndex = 0;
            page.nextPage(new ChapterDataLoadCallback(activity));
        }
    }

    static void clearTtsQueue(ReaderTxtActivity activity, int turns) {
        activity.ttsQueue = turns;
    }

    static void resetTtsProgress(ReaderTxtActivity activity, int chapter) {
        activity.ttsProgress = chapter;
    }

    static void resetTtsIndex(ReaderTxtActivity activity, int index) {
        activity.chunkIndex = index;
    }

    /** A tap beside the menu's bars closes it. */
    final class MenuClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            closeMenu();
        }
    }

    /** Finds the chapters off the main thread, then opens the file where reading stopped. */
    final class TocTask extends BaseAsyncTask<Void, Void, ChapterLink[]> {
        @Override
        protected ChapterLink[] doInBackground(Void... params) {
            return pageLoader.loadToc();
        }

        @Override
        protected void onPostExecute(ChapterLink[] links) {
            if (links == null || links.length == 0) {
                showLoadFailed();
                return;
            }
            int chapterIndex = Math.min(com.arcsoft.hpay100.b.c.a(ReaderTxtActivity.this, "txt_chapter_" + path, 0), links.length - 1);
            int position = com.arcsoft.hpay100.b.c.a(ReaderTxtActivity.this, "txt_position_" + path, 0);
            pageLoader.loadChapter(chapterIndex, position, new TxtLoadedCallback(ReaderTxtActivity.this), false);
        }
    }
}
