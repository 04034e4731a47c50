package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.lianyou.comicsreader.manager.ComicsReaderManager;
import com.lianyou.comicsreader.reader.setting.ChapterMode;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.CipherUtil;
import com.sollalix.zhuishushenqi.huawei.util.ReaderDefaults;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The comic reader. It opens a comic where its record says reading stopped and shows a chapter's
 * pictures a page at a time through the comics reader (ComicsReaderManager): a tap on the left or
 * right part turns back or on (ReaderTouchHandler), past a chapter's first or last page into the
 * chapter before or after it; a tap in the middle opens the menu (MenuLayout: the toc, brightness,
 * settings, downloads, share, the book's community, the chapters' seek bar). CartoonChapterLoader
 * brings the toc, the keys of the chapters bought and each chapter's list of pictures; a picture
 * downloaded to the device is shown from there. A VIP chapter without its key shows its price in
 * place of its pictures and is bought with the account's coins, by its button or, with auto-buy on
 * and the balance enough, at once. Where reading stands goes to the book's record.
 */
public class CartoonReaderActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener,
        ComicsReaderManager.OnPagerChangeListener, CartoonChapterLoader.ReadStateListener, MenuLayout.CartoonControlListener,
        MenuLayout.TocClickListener, CartoonReLoad.ReLoadListener {
    /** A page number that opens a chapter at its last page. */
    static final int LAST_PAGE = Integer.MAX_VALUE;
    private static final int MSG_OPEN = 1;
    private static final int MSG_SHOW = 2;
    private static final int MSG_LOCKED = 3;
    private static final int MSG_FAILED = 4;
    private static final int MSG_LOADING = 5;
    private static final int MSG_BUY_FAILED = 6;

    String bookId;
    String tocId;
    /** The chapter shown (its index in the toc). */
    int currentChapter;
    ChapterMode chapterMode = ChapterMode.NEXT;
    /** The keys are fetched again (back from another screen): the chapter is shown again then. */
    boolean needRefresh;
    private int startPage;
    CartoonChapterLoader loader;
    ComicsReaderManager readerManager;
    MenuLayout menuLayout;
    private ReaderTouchHandler touchHandler;
    private View loadingView;
    private View payView;
    private CartoonBottomView payInfo;
    private Button buyButton;
    private View reloadView;
    final Handler handler = new ReaderHandler();

    public static Intent createIntent(Context context, String bookId, String tocId, String title, boolean allowMonthly) {
        return new Intent(context, CartoonReaderActivity.class).putExtra("bookId", bookId).putExtra("tocId", tocId)
                .putExtra("title", title).putExtra("allowMonthly", allowMonthly);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_reader);
        Intent intent = getIntent();
        this.bookId = intent.getStringExtra("bookId");
        ReaderDefaults.keySuffix = this.bookId;
        this.tocId = intent.getStringExtra("tocId") != null ? intent.getStringExtra("tocId") : this.bookId;
        String title = intent.getStringExtra("title");
        boolean allowMonthly = intent.getBooleanExtra("allowMonthly", false);
        BookReadRecord record = BookReadRecord.get(this.bookId);
        if (record != null) {
            this.currentChapter = record.getChapterIndex();
            this.startPage = record.getPosition();
        }

        ViewGroup root = (ViewGroup) findViewById(R.id.cartoon_reader_root);
        this.readerManager = new ComicsReaderManager(this);
        this.readerManager.setOnPagerChangeListener(this);
        ViewGroup pages = (ViewGroup) findViewById(R.id.cartoon_pages);
        pages.addView(this.readerManager.getView());
        pages.setOnTouchListener(this);
        this.loadingView = findViewById(R.id.cartoon_loading);
        this.payView = findViewById(R.id.cartoon_pay);
        this.payInfo = new CartoonBottomView(this);
        ((ViewGroup) this.payView).addView(this.payInfo, 0);
        this.buyButton = (Button) findViewById(R.id.cartoon_pay_buy);
        this.buyButton.setOnClickListener(this);
        CartoonReLoad reLoad = new CartoonReLoad(this);
        reLoad.setReLoadListener(this);
        this.reloadView = findViewById(R.id.cartoon_reload);
        ((ViewGroup) this.reloadView).addView(reLoad);

        this.menuLayout = new MenuLayout(this);
        this.menuLayout.setRootView(root);
        this.menuLayout.setParam(this.bookId, this.tocId, title, allowMonthly);
        this.menuLayout.setCartoonOnItemClickListener(this);
        this.menuLayout.setTocOnItemClickListener(this);
        this.menuLayout.setSetting(this.readerManager.getSetting());
        this.touchHandler = new ReaderTouchHandler(this, this.readerManager, this.menuLayout);

        this.loader = CartoonChapterLoader.getInstance();
        this.loader.setup(this, this.bookId, this.tocId, allowMonthly, record == null ? 0 : record.getReadMode(),
                this.currentChapter, this.currentChapter, title);
        this.loader.setReadStateListener(this);
        this.loader.load();
    }

    /**
     * Back from another screen (sign-in, purchase, downloads): the keys of a signed-in user are
     * fetched again and the chapter shown again with them.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (UserSession.isLoggedIn() && this.loader.getChapters() != null) {
            this.needRefresh = true;
            this.loader.setLoadListener(new CartoonReaderListener(this));
            this.loader.fetchChapterKeys(false);
        }
    }

    // ---- what the loader and the callbacks call, from any thread ----

    @Override
    public void onReady() {
        this.handler.obtainMessage(MSG_OPEN, this.currentChapter, this.startPage).sendToTarget();
    }

    @Override
    public void onVipRequired() {
        this.handler.obtainMessage(MSG_LOCKED, this.currentChapter, 0).sendToTarget();
    }

    @Override
    public void onFailed() {
        this.handler.sendEmptyMessage(MSG_FAILED);
    }

    /** The chapter's pictures from page on (LAST_PAGE: its last page). */
    void openChapter(int index, int page) {
        this.handler.obtainMessage(MSG_OPEN, index, page).sendToTarget();
    }

    /** The chapter: its price when it is locked, else its pictures, fetched first when needed. */
    void showChapter(int index, int page) {
        this.handler.obtainMessage(MSG_SHOW, index, page).sendToTarget();
    }

    void resetPages() {
        this.startPage = this.readerManager.getCurrentPage();
    }

    void refreshReader() {
        showChapter(this.currentChapter, this.startPage);
    }

    void hideLoading() {
        showLoading(this, false);
    }

    static void showLoading(CartoonReaderActivity activity, boolean shown) {
        activity.handler.obtainMessage(MSG_LOADING, shown ? 1 : 0, 0).sendToTarget();
    }

    /** The chapter, entered going on (from its first page) or back (from its last). */
    static void readChapter(CartoonReaderActivity activity, int index, ChapterMode mode) {
        activity.openChapter(index, mode == ChapterMode.PREVIOUS ? LAST_PAGE : 0);
    }

    /** The chapter its pictures were fetched for, from its first page or its last. */
    static void switchChapter(CartoonReaderActivity activity, int index, ChapterMode mode, boolean fromStart) {
        activity.chapterMode = mode;
        activity.openChapter(index, fromStart ? 0 : LAST_PAGE);
    }

    /** Hears the purchase of the chapter shown: it is read with its key then; a refusal is told. */
    final class PurchaseListener implements TaskListener {
        @Override
        public void onResult(Object result) {
            showChapter(currentChapter, 0);
        }

        @Override
        public void onStart(Object error) {
            handler.sendEmptyMessage(MSG_BUY_FAILED);
        }
    }

    final class ReaderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_OPEN:
                    displayChapter(message.arg1, message.arg2);
                    break;
                case MSG_SHOW:
                    chooseChapter(message.arg1, message.arg2);
                    break;
                case MSG_LOCKED:
                    showLocked(message.arg1);
                    break;
                case MSG_FAILED:
                    loadingView.setVisibility(View.GONE);
                    payView.setVisibility(View.GONE);
                    reloadView.setVisibility(View.VISIBLE);
                    break;
                case MSG_LOADING:
                    loadingView.setVisibility(message.arg1 == 1 ? View.VISIBLE : View.GONE);
                    break;
                case MSG_BUY_FAILED:
                    ActivityStack.showToast(CartoonReaderActivity.this, getString(R.string.cartoon_buy_failed));
                    break;
                default:
                    break;
            }
        }
    }

    // ---- on the main thread ----

    private void chooseChapter(int index, int page) {
        this.currentChapter = index;
        if (isLocked(index)) {
            showLocked(index);
        } else if (pictures(index) != null) {
            displayChapter(index, page);
        } else {
            this.loadingView.setVisibility(View.VISIBLE);
            this.loader.loadChapterImages(index, new BookOpenCallback(this, false, index, page));
        }
    }

    private void displayChapter(int index, int page) {
        this.currentChapter = index;
        List<String> pictures = pictures(index);
        if (pictures == null) {
            this.handler.sendEmptyMessage(MSG_FAILED);
            return;
        }
        this.loadingView.setVisibility(View.GONE);
        this.payView.setVisibility(View.GONE);
        this.reloadView.setVisibility(View.GONE);
        this.readerManager.setPictures(pictures, page);
        this.menuLayout.setSeekBarChangeChapter(index, this.loader.getChapters().length, index);
    }

    /** The price of the locked chapter in place of its pictures; bought at once with auto-buy. */
    private void showLocked(int index) {
        this.currentChapter = index;
        ChapterLink link = this.loader.getChapters()[index];
        this.loadingView.setVisibility(View.GONE);
        this.readerManager.setPictures(new ArrayList<String>(), 0);
        this.menuLayout.setSeekBarChangeChapter(index, this.loader.getChapters().length, index);
        String price = String.valueOf(link.getCurrency());
        this.payInfo.setViewData(link.getTitle(), price + getString(R.string.cartoon_pay_coins), getString(R.string.cartoon_pay_vip),
                getString(UserSession.isLoggedIn() ? R.string.cartoon_pay_hint : R.string.cartoon_pay_login), price.length());
        this.buyButton.setText(UserSession.isLoggedIn() ? R.string.cartoon_pay_buy : R.string.cartoon_pay_sign_in);
        this.payView.setVisibility(View.VISIBLE);
        keepPosition(0);
        if (this.loader.canAutoBuy(index, link.getCurrency())) {
            buy();
        }
    }

    /** A VIP chapter whose key the user has not. */
    private boolean isLocked(int index) {
        return this.loader.getChapters()[index].isVip() && !this.loader.getChapterKeys().containsKey(index + 1);
    }

    /**
     * The chapter's pictures in order, those downloaded as files on the device; null when its
     * list is not on the device or cannot be read without a key.
     */
    private List<String> pictures(int index) {
        ChapterLink link = this.loader.getChapters()[index];
        CartoonImages images = this.loader.loadImages(android.support.v7.app.e.a_2.a(link.getLink()));
        if (images == null || images.getChapter() == null) {
            return null;
        }
        String list = images.getChapter().getImages();
        if (images.getChapter().isVip()) {
            list = CipherUtil.decrypt(this.loader.getChapterKeys().get(index + 1), list);
        }
        if (list == null) {
            return null;
        }
        List<String> pictures = new ArrayList<String>();
        for (String url : list.split(",")) {
            File file = new File(CartoonPath.cartoonDirectory + this.bookId + File.separator + index + File.separator
                    + CartoonChapterLoader.lastPathSegment(url));
            pictures.add(file.exists() ? file.getPath() : url);
        }
        return pictures;
    }

    private void buy() {
        if (!UserSession.isLoggedIn()) {
            startActivity(AuthLoginActivity.createIntent(this));
        } else {
            this.loader.purchaseChapter(String.valueOf(this.currentChapter + 1), UserSession.getToken(), "currency", new PurchaseListener());
        }
    }

    /** Into the chapter before or after the one shown. */
    private void turnChapter(boolean next) {
        int index = this.currentChapter + (next ? 1 : -1);
        if (index < 0 || index >= this.loader.getChapters().length) {
            ActivityStack.showToast(this, getString(next ? R.string.cartoon_last_chapter : R.string.cartoon_first_chapter));
            return;
        }
        this.chapterMode = next ? ChapterMode.NEXT : ChapterMode.PREVIOUS;
        if (isLocked(index)) {
            showLocked(index);
        } else if (pictures(index) != null) {
            readChapter(this, index, this.chapterMode);
        } else {
            this.loadingView.setVisibility(View.VISIBLE);
            this.loader.loadChapterImages(index, new ChapterSwitchCallback(this, index + 1, this.chapterMode, next));
        }
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        keepPosition(page);
    }

    /** Reading stands at the page of the chapter shown. */
    private void keepPosition(int page) {
        BookReadRecord record = BookReadRecord.get(this.bookId);
        if (record != null) {
            record.setReadPosition(this.currentChapter, page);
            record.save();
        }
    }

    @Override
    public void onChapterEdge(boolean next) {
        if (this.loader.getChapters() != null) {
            turnChapter(next);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.touchHandler.handleTouch(event);
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        buy();
    }

    @Override
    public void onReload() {
        this.reloadView.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        this.loader.load();
    }

    // ---- the menu ----

    @Override
    public void onSeek(int which) {
        showChapter(which, 0);
    }

    @Override
    public void onPrevPage() {
        turnChapter(false);
    }

    @Override
    public void onNextPage() {
        turnChapter(true);
    }

    @Override
    public void onBack() {
        finish();
    }

    @Override
    public void onItemSelected(int which) {
        this.menuLayout.hide();
        showChapter(which, 0);
    }
}
