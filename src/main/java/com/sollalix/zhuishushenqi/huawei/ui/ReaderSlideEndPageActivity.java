/*
 * Shows the end page for one book id, which onCreate reads from the book_id extra. onCreate sizes
 * a centred view pager and starts up to three loads, and their callbacks fill the screen:
 * BookDataLoader reports book info (which may switch the chapter-update line to a finished state)
 * and the user's rating, and RelateBookLoader supplies related books that become pager pages. The
 * static helpers take the activity as a parameter and work on its fields, such as popupWindow,
 * bookId, advert and activity. The activity stays registered on the event bus from onCreate to
 * onDestroy, and a PauseEvent reloads the rating for a logged-in user.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.evrorio.analysis.TestinApi;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.PauseEvent;
import com.sollalix.zhuishushenqi.huawei.event.ScrollEvent;
import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.model.RelateBookRoot;
import com.sollalix.zhuishushenqi.huawei.reader.RelateBookLoader;
import com.sollalix.zhuishushenqi.huawei.ui.user.EditShortCommentActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.AppDownloadTask;
import com.sollalix.zhuishushenqi.huawei.util.BookCommendAdapter;
import com.sollalix.zhuishushenqi.huawei.util.BookDataLoader;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.adutil.BaseAdvert;
import com.sollalix.zhuishushenqi.huawei.view.StarBar;
import com.sollalix.zhuishushenqi.huawei.widget.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import uk.me.lewisdeane.ldialogs.f;

@NBSInstrumented
public class ReaderSlideEndPageActivity extends ReaderEndPageBaseActivity implements View.OnClickListener,
        RelateBookLoader.RelateBookCallback,
        BookDataLoader.Listener {

    /**
     * Read by showAdDownloadDialog for the dialog title without a null check, so it must be set
     * before that helper runs.
     */
    protected BaseAdvert advert;
    /**
     * Same object as this, set in onCreate; showAdDownloadDialog builds its dialog from it.
     */
    Activity activity;
    /**
     * Read from the book_id extra that newIntent writes; when it is null, onCreate starts no
     * loads.
     */
    String bookId;
    /**
     * Set by onBookInfoLoaded, possibly to null; until then onClick passes a null title to the
     * comment screen.
     */
    BookInfo bookInfo;
    /**
     * Created lazily by showMenuPopup and reused on later opens; onDestroy dismisses and clears
     * it.
     */
    PopupWindow popupWindow;
    private TextView starText;
    private StarBar starBar;
    BookCommendAdapter adapter;
    CustomViewPager viewPager;
    private String adName;
    private String adSize;
    private String downloadLink;
    private String linkUrl;

    private View.OnClickListener clickListener = new ReaderEndAdClickListener(this);

    // 查找触点所在的推荐书页
    static View findChildAt(ReaderSlideEndPageActivity page, MotionEvent event) {
        int childCount = page.viewPager.getChildCount();
        int[] location = new int[2];
        View child;
        for (int i = 0; i < childCount; i++) {
            child = page.viewPager.getChildAt(i);
            child.getLocationOnScreen(location);
            int left = location[0];
            // Top and bottom come from the pager, not the child, so every child shares the same
            // vertical band.
            int top = page.viewPager.getTop();
            int right = location[0] + child.getWidth();
            int bottom = page.viewPager.getBottom();
            float x = event.getX();
            float y = event.getY();
            if (x > left && x < right && y > top && y < bottom) {
                return child;
            }
        }
        child = null;
        return child;
    }

    // 分享当前书籍
    static void shareBook(ReaderSlideEndPageActivity page, int shareType) {
        // Title and cover start empty and stay so if neither the read record nor the cached info
        // knows this book.
        String title = "";
        String cover = "";
        BookReadRecord record = BookReadRecord.get(page.bookId);
        if (record != null) {
            title = record.getTitle();
            cover = record.getFullCover();
        } else {
            // The application's cached BookInfo is used only when its id equals this page's book
            // id, so a cache holding another book is ignored.
            BookInfo info = MyApplication.getInstance().getBookInfo();
            if (info != null && info.getId() != null && info.getId().equals(page.bookId)) {
                title = info.getTitle();
                cover = info.getFullCover();
            }
        }
        ShareUtil.share(page, title,
                "这本书写的很好，你怎么看？",
                "" + page.bookId + "?shareFrom=app", cover, shareType,
                new EndPageShareListener(page, shareType));
    }

    // 广告下载确认框
    static void showAdDownloadDialog(ReaderSlideEndPageActivity page, View view) {
        // The confirm and cancel actions go to separate listener objects, which receive the
        // activity and the tapped view.
        f builder = new f(page.activity).a(R.string.download);
        builder.e = "" + page.advert.getTitle() + "(建议使用WIFI下载)？";
        builder.a(true)
                .a("", new EndPageDownloadConfirmListener(page, view))
                .b("", new EndPageDownloadCancelListener(page))
                .b();
    }

    // 右上角菜单
    static void showMenuPopup(ReaderSlideEndPageActivity page) {
        // Built only on the first call; later calls reuse the same popup, its three item listeners
        // and its dismiss listener.
        if (page.popupWindow == null) {
            View view = page.getLayoutInflater().inflate(R.layout.end_page_popupwindow, null);
            page.popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            page.popupWindow.setTouchable(true);
            page.popupWindow.setOutsideTouchable(true);
            // A background drawable is set so that the focusable, outside-touchable popup can be
            // dismissed by a touch outside it.
            page.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
            page.popupWindow.setOnDismissListener(new EndPagePopupDismissListener(page));
            view.findViewById(R.id.book_discuss_tv).setOnClickListener(new EndPageDiscussClickListener(page));
            view.findViewById(R.id.back_toshelf_tv).setOnClickListener(new EndPageBackToShelfClickListener(page));
            view.findViewById(R.id.book_share_tv).setOnClickListener(new SlideEndShareClickListener(page));
        }
        // The popup is anchored below the right icon of the action bar's custom view.
        View anchor = page.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_right_icon);
        page.popupWindow.setAnimationStyle(R.style.home_menu_anim);
        page.popupWindow.showAsDropDown(anchor);
        // 弹出时背景变暗
        WindowManager.LayoutParams attributes = page.getWindow().getAttributes();
        // Alpha 0.3 and FLAG_DIM_BEHIND are applied on every show; nothing in this method restores
        // them.
        attributes.alpha = 0.3F;
        page.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        page.getWindow().setAttributes(attributes);
    }

    /**
     * Puts the id under book_id, the same key onCreate reads back.
     */
    public static Intent newIntent(Context packageContext, String bookId) {
        return new IntentBuilder() //
                .setTarget(packageContext, ReaderSlideEndPageActivity.class) //
                .putString("book_id", bookId) //
                .getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_end_page_slide);
        // Registered here and unregistered in onDestroy, so the two calls stay paired across the
        // activity's life.
        com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance().register(this);
        activity = this;
        bookId = getIntent().getStringExtra("book_id");
        // The loader is a shared instance and this activity becomes its listener, so book info and
        // rating results arrive in the callbacks below.
        BookDataLoader.getInstance().setListener(this);

        // 设置间隙
        viewPager = (CustomViewPager) findViewById(R.id.viewPager);
        // screenWidth is a third of the display width, and each side margin is half of that. On a
        // 1080 px wide screen the margins are 180 px each, leaving 720 px for the pager. The
        // maximum height is half the display height, for example 960 on a 1920 px tall screen.
        int screenWidth = getResources().getDisplayMetrics().widthPixels
                / 3;
        int screenHeight = getResources().getDisplayMetrics().heightPixels
                / 2;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewPager.getLayoutParams();
        layoutParams.leftMargin = screenWidth / 2;
        layoutParams.rightMargin = screenWidth / 2;
        viewPager.setMaxHeight(screenHeight);
        viewPager.setLayoutParams(layoutParams);
        // Keeps three pages on each side of the current one attached, with 25 px between pages.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setPageMargin(25);
        ((ViewGroup) viewPager.getParent()).setOnTouchListener(
                new SlideEndTouchListener(this));

        // ad
        findViewById(R.id.slm_reader_layout_ad).setVisibility(View.GONE);
        starText = (TextView) findViewById(R.id.star_tv);
        starBar = (StarBar) findViewById(R.id.star_bar);

        // These two views route to onClick below; the ad view is hidden just above.
        findViewById(R.id.short_click_ll).setOnClickListener(this);
        findViewById(R.id.find_more_tv).setOnClickListener(this);

        setTitleBar(R.string.page_title, "", R.drawable.ic_action_overflow, new EndPageMenuClickListener(this));
        // All three loads need a book id, and the rating is requested only for a logged-in user
        // who has an account.
        if (bookId != null) {
            // 请求书籍的详细信息
            BookDataLoader.getInstance().loadBookInfo(bookId);
            // 请求当前用户的评级信息
            if (UserSession.isLoggedIn() && UserSession.getAccount() != null) {
                BookDataLoader.getInstance().loadComment(bookId);
            }

            // 相关书籍
            new RelateBookLoader(this, this).loadRelated(bookId);
        }
        TestinApi.track("Open_end_page");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A popup that is still showing is dismissed so it does not outlive the activity's window.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        com.sollalix.zhuishushenqi.huawei.event.EventBus.getInstance().unregister(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Any Exception thrown in a branch is caught and printed, so onClickEventExit still
        // follows onClickEventEnter.
        try {
            switch (v.getId()) {
                case R.id.slm_reader_layout_ad:
                case R.id.download:
                    com.umeng.a.b_2.a(this, "app_recommend_click_ad", adName);
                    // When c.g(linkUrl) is false, the link opens through InsideLinkIntent, and an
                    // UnImplementException from it is only printed. Otherwise the app download
                    // path runs.
                    if (isLinkUnsupported()) {
                        try {
                            InsideLinkIntent insideLinkIntent = new InsideLinkIntent(this, linkUrl);
                            startActivity(insideLinkIntent);
                        } catch (UnImplementException e) {
                            e.printStackTrace();
                        }
                    } else {
                        String appName = adName;
                        String size = adSize;
                        String url = downloadLink;
                        // With control_ad_switch enabled, the confirm dialog is always shown.
                        // Otherwise a true result from c.t starts the download at once and records
                        // the click, and a false result falls back to the dialog.
                        if (AnalyticsTracker.isConfigEnabled(MyApplication.getInstance(),
                                "control_ad_switch")) {
                            showDownloadDialog(appName, size, url);
                        } else {
                            boolean isWifi = com.arcsoft.hpay100.b.c.t(this);
                            if (isWifi) {
                                AppItem appItem = new AppItem();
                                appItem.setName(appName);
                                appItem.setDownload_link(url);
                                new AppDownloadTask(this, appItem).start();
                                AnalyticsTracker.trackAppRecommendClick(this, appName);
                            } else {
                                showDownloadDialog(appName, size, url);
                            }
                        }
                    }
                    break;
                case R.id.short_click_ll:
                    // Passes a null title when the book info has not loaded yet.
                    startActivity(EditShortCommentActivity.createIntent(this,
                            bookId,
                            bookInfo == null ? null : bookInfo.getTitle()));
                    break;
                case R.id.find_more_tv:
                    // Opens the related-books list for this book with no preset data and a fixed
                    // heading.
                    startActivity(RelateBookListActivity.createIntent(this,
                            null,
                            "你可能感兴趣",
                            bookId));
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        NBSEventTraceEngine.onClickEventExit();
    }



    @Override
    public final void onBookInfoLoaded(BookInfo paramBookInfo) {
        // Stores the info even when it is null. The finished-state text is shown only when an
        // update time exists and the book is not serial, and nothing here resets it otherwise.
        this.bookInfo = paramBookInfo;

        if ((this.bookInfo != null) && (this.bookInfo.getUpdated() != null)
                && (!this.bookInfo.getIsSerial())) {
            findViewById(R.id.chapter_update_iv).setVisibility(View.GONE);
            ((TextView) findViewById(R.id.chapter_update_tv)).setText(getResources().getString(R.string.end_chapter_end));
        }
    }

    @Override
    public final void onRatingLoaded(int rating, String ratingString)
    {
        // Each view is null-checked on its own, and the star bar is switched to whole-number marks
        // before the rating is set.
        if (this.starBar != null) {
            this.starBar.setIntegerMark(true);
            this.starBar.setStarMark(rating);
        }
        if (this.starText != null)
            this.starText.setText(ratingString);
    }

    /**
     * Left empty, so UGC and summary results from the loader change nothing on this page.
     */
    @Override
    public final void onUgcLoaded(RecommendUgcRoot paramRecommendUgcRoot)
    {
    }

    @Override
    public final void onSummariesLoaded(List<BookSummary> paramList)
    {
    }

    /**
     * Subscribed but empty, so ScrollEvents have no effect here.
     */
    @com.squareup.otto.Subscribe
    public void onShowThirdAd(
            ScrollEvent scrollEvent)
    {
    }

    /**
     * Reloads the rating on a PauseEvent under the same login check as onCreate, and the result
     * comes back through onRatingLoaded.
     */
    @com.squareup.otto.Subscribe
    public void onPostSortSucess(PauseEvent pauseEvent) {
        // 刷新评分
        if (UserSession.isLoggedIn() && (UserSession.getAccount() != null))
            BookDataLoader.getInstance().loadComment(this.bookId);
    }

    /**
     * True when c.g(linkUrl) returns false; onClick uses it to choose between opening the link and
     * downloading.
     */
    private boolean isLinkUnsupported() {
        return !com.arcsoft.hpay100.b.c.g(linkUrl);
    }

    /**
     * The text appended after the size depends on c.t(this). The confirm button starts an
     * EndPageAppDownloadListener with the name and url, and the second button has no listener.
     */
    private void showDownloadDialog(String name, String size, final String url) {
        String mDesc;
        if (com.arcsoft.hpay100.b.c.t(this)) {
            mDesc = "";
        } else {
            mDesc = "(建议使用WIFI下载)？";
        }
        f builder = new f(this).a(R.string.download);
        builder.e = ("" + name + "(" + size + "" + mDesc);
        builder.a(R.string.download,
                new EndPageAppDownloadListener(
                        this, name, url)).b("", null)
                .b();
    }

    @Override
    public final void onRelateLoaded(RelateBookRoot paramRelateBookRoot,
            String[] paramString) {
        try {
            // When the root is null or not ok, no adapter is set and the pager keeps whatever it
            // already showed.
            if (paramRelateBookRoot != null && paramRelateBookRoot.isOk()) {
                List<BookRankDetail> books = new ArrayList<>();
                // Summaries are converted in order, and a null from toRankDetail is still added,
                // so list positions match the summaries.
                for (int i = 0; i < paramRelateBookRoot.getBooks().length; i++) {
                    BookSummary book = paramRelateBookRoot.getBooks()[i];
                    BookRankDetail book2 = toRankDetail(book);
                    books.add(book2);
                }
                // A new adapter replaces any earlier one on each successful load.
                adapter = new BookCommendAdapter(this, books);
                viewPager.setAdapter(adapter);

            }
        } catch (Exception e) {
            // Because setAdapter comes after the loop, an exception anywhere during conversion
            // leaves the pager unchanged.
            e.printStackTrace();
        }
    }

    /**
     * Copies the summary fields into a rank detail, with the retention ratio turned into its
     * String form. Any exception while copying yields null instead of a partly filled object.
     */
    private static BookRankDetail toRankDetail(BookSummary book) {
        BookRankDetail result = null;

        try {
            result = new BookRankDetail();
            result.set_id(book.getId());
            result.setAuthor(book.getAuthor());
            result.setCover(book.getCover());
            result.setLatelyFollower(book.getLatelyFollower());
            result.setRetentionRatio(String.valueOf(book.getRetentionRatio()));
            result.setShortIntro(book.getShortIntro());
            result.setTitle(book.getTitle());
            result.setCat(book.getCat());
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        }

        return result;
    }
}
