package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.reader.ChapterPage;
import com.sollalix.zhuishushenqi.huawei.reader.PageBinder;
import com.sollalix.zhuishushenqi.huawei.reader.PageLoader;
import com.sollalix.zhuishushenqi.huawei.reader.Reader;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderViewPager;
import com.sollalix.zhuishushenqi.huawei.reader.TocLoader;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * The mystery-book reader: a book the server picked (RandomBookTask), read from its first chapter
 * page by page in a pager of three pages (pageBinders 0 to 2: the previous, the shown and the next
 * page); a tap on the left or right third turns back or on. Its bar puts the book on the shelf or
 * takes it off, and changes to the next mystery book. Once on the shelf, the book keeps where
 * reading stands in its record.
 */
public class ReaderRandomActivity extends BaseActivity implements PageBinder.ChapterRetryCallback {
    private static final String EXTRA_BOOK_ID = "bookId";
    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_TOC_ID = "tocId";

    String bookId;
    private String title;
    final PageBinder[] pageBinders = new PageBinder[3];
    ReaderViewPager viewPager;
    /** The binder slot shown. */
    int currentPage = 1;
    int batteryLevel = -1;
    /** The furthest chapter read in this book, reported when the book is changed or left. */
    int chapterCount = 1;
    boolean addedToShelf;
    View addShelfButton;
    TextView addShelfText;
    View loadingView;
    final Reader.ReaderBarListener loadingListener = new LoadingVisibilityListener(this);
    /** The system bars show (SystemUiVisibilityListener). */
    boolean systemUiVisible = true;
    private PageLoader pageLoader;
    private Reader chapterController;
    private final BatteryLevelReceiver batteryReceiver = new BatteryLevelReceiver(this);
    private final ReaderRefreshReceiver timeReceiver = new ReaderRefreshReceiver(this);

    /** The reader of the book; its chapters come from the toc tocId, or the mixed toc when it is empty. */
    public static Intent createIntent(Context context, String bookId, String title, String tocId) {
        return new IntentBuilder().setTarget(context, ReaderRandomActivity.class).putString(EXTRA_BOOK_ID, bookId)
                .putString(EXTRA_TITLE, title).putString(EXTRA_TOC_ID, tocId).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_random);
        Intent intent = getIntent();
        this.bookId = intent.getStringExtra(EXTRA_BOOK_ID);
        this.title = intent.getStringExtra(EXTRA_TITLE);
        String tocId = intent.getStringExtra(EXTRA_TOC_ID);
        TocLoader tocLoader = new TocLoader(tocId == null || tocId.length() == 0 ? 5 : 0);
        tocLoader.setBookId(this.bookId);
        tocLoader.applySourceInfo(tocId, null, null);
        ReaderThemeUtil theme = new ReaderThemeUtil(this);
        this.pageLoader = new PageLoader(this, this.bookId, tocLoader, theme);
        this.chapterController = new Reader(this.bookId);
        for (int i = 0; i < this.pageBinders.length; i++) {
            this.pageBinders[i] = new PageBinder(this);
            this.pageBinders[i].updateTheme(theme);
            this.pageBinders[i].chapterReloadCallback = this;
        }
        ReaderRandomActionBar actionBar = (ReaderRandomActionBar) findViewById(R.id.reader_random_actionbar);
        actionBar.setTitle(this.title);
        actionBar.setOnBtnClickListener(new RandomReaderBackButtonListener(this));
        this.loadingView = findViewById(R.id.reader_loading);
        getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(this));
        this.addShelfButton = findViewById(R.id.reader_random_add_shelf);
        this.addShelfText = (TextView) findViewById(R.id.reader_random_add_shelf_text);
        this.addShelfButton.setOnClickListener(new AddShelfClickListener(this));
        findViewById(R.id.reader_random_change_book).setOnClickListener(new ChangeBookClickListener(this));
        if (BookReadRecord.getOnShelf(this.bookId) != null) {
            this.addedToShelf = true;
            this.addShelfButton.setBackgroundResource(R.drawable.bg_green_button);
            this.addShelfText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.secret_added_book, 0, 0, 0);
            this.addShelfText.setText("已添加");
        }
        this.viewPager = (ReaderViewPager) findViewById(R.id.reader_pager);
        this.viewPager.addOnPageChangeListener(new PageScrollListener(this));
        this.viewPager.setAdapter(new RandomPagerAdapter(this));
        this.viewPager.setCurrentItem(1, false);
        registerReceiver(this.batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        registerReceiver(this.timeReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        this.viewPager.post(new RandomReaderReloadTask(this));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(this.batteryReceiver);
        unregisterReceiver(this.timeReceiver);
        super.onDestroy();
    }

    /** Loads the toc, then opens the first chapter. */
    static void reload(ReaderRandomActivity activity) {
        activity.loadingListener.showLoading();
        activity.new TocTask().start();
    }

    @Override
    public void onRetry(int chapterIndex) {
        this.loadingListener.showLoading();
        this.pageLoader.loadNextChapter(chapterIndex, new RetryChapterListener(this), true);
    }

    /** The page goes in the middle, with the pages before and after it on either side. */
    static void applyPage(ReaderRandomActivity activity, ChapterPage page) {
        if (page == null) {
            activity.loadingListener.hideLoading();
            return;
        }
        activity.pageBinders[0].bindPage(null);
        activity.pageBinders[1].bindPage(page);
        activity.pageBinders[2].bindPage(null);
        page.nextPage(new ThirdPreloadListener(activity, page));
    }

    /** The pages around the middle one are bound: it is shown. */
    void onPagesReady() {
        this.loadingListener.hideLoading();
        this.currentPage = 1;
        this.viewPager.setCurrentItem(1, false);
        onScrollSettling();
    }

    /** Where reading stands goes to the book's record (kept while the book is on the shelf). */
    void onScrollSettling() {
        ChapterPage page = this.pageBinders[1].page;
        if (page != null) {
            this.chapterController.recordChapterPosition(page.getChapterIndex(), page.getStart());
        }
    }

    /**
     * The pager came to rest: on a page beside the middle one, that page becomes the middle one and
     * its neighbours are loaded; past the book's ends it goes back.
     */
    void onScrollIdle() {
        if (this.currentPage == 2) {
            ChapterPage next = this.pageBinders[2].page;
            if (next == null) {
                ChapterPage shown = this.pageBinders[1].page;
                onPagesReady();
                if (shown != null && !shown.hasNextPage()) {
                    ActivityStack.showToastRes(this, R.string.reader_book_end);
                }
                return;
            }
            new ChapterBindListener(this, this.pageBinders[0]).onResult(this.pageBinders[1].page);
            new ChainPreloadListener(this).onResult(next);
        } else if (this.currentPage == 0) {
            ChapterPage previous = this.pageBinders[0].page;
            if (previous == null) {
                onPagesReady();
                return;
            }
            new PageBindListener(this, this.pageBinders[2]).onResult(this.pageBinders[1].page);
            new ChainPreloadStartListener(this).onResult(previous);
        }
    }

    /** One page on (1) or back (-1); nothing while the last turn's pages load. */
    void turnPage(int direction) {
        if (this.currentPage == 1 && this.loadingView.getVisibility() != View.VISIBLE) {
            this.viewPager.setCurrentItem(1 + direction, false);
            this.currentPage = 1 + direction;
            onScrollIdle();
        }
    }

    static void showShelfAdded(ReaderRandomActivity activity) {
        ActivityStack.showToast(activity, activity.getString(R.string.add_book_event, activity.title));
    }

    static void showShelfRemoved(ReaderRandomActivity activity) {
        ActivityStack.showToast(activity, activity.getString(R.string.remove_book_event, activity.title));
    }

    /** The next mystery book opens in place of this one. */
    static void changeBook(ReaderRandomActivity activity) {
        new RandomBookTask(activity, 0, true).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int turn = this.viewPager.isTap(event) ? ReaderViewPager.tapTurn(this, event.getX()) : 0;
        if (turn != 0) {
            turnPage(turn);
        }
        return super.dispatchTouchEvent(event);
    }

    /** Loads the toc off the main thread, then opens the first chapter; without one, offers to retry or leave. */
    final class TocTask extends BaseAsyncTask<Void, Void, ChapterLink[]> {
        @Override
        protected ChapterLink[] doInBackground(Void... params) {
            return pageLoader.loadToc();
        }

        @Override
        protected void onPostExecute(ChapterLink[] links) {
            if (links != null && links.length > 0) {
                pageLoader.loadNextChapter(0, new ChapterLoadedListener(ReaderRandomActivity.this), false);
                return;
            }
            loadingListener.hideLoading();
            uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(ReaderRandomActivity.this);
            dialog.e = getString(R.string.reader_load_failed);
            dialog.a(R.string.reader_retry, new RetryDialogListener(ReaderRandomActivity.this))
                    .b(R.string.reader_txt_exit, new FinishOnDismissListener(ReaderRandomActivity.this)).b()
                    .setOnCancelListener(new FinishOnCancelListener(ReaderRandomActivity.this));
        }
    }
}
