package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.Activity;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Shows one ChapterPage in a page view (layout reader_page): the chapter's title, the page's text,
 * and a footer with the battery, the time and the page number. A chapter that failed to load
 * shows a retry, a locked (unbought VIP) chapter its pay state instead of text.
 */
public class PageBinder {
    /** What a reader has to do before a locked chapter can be read. */
    public enum PayingPageStatus {
        LOGIN, BUY, CHARGE
    }

    /** The reader's own title, chapter, time and progress lines (the scroll mode shows those). */
    public interface PageBinderListener {
        void setTitle(String title);

        void setChapterName(String name);

        void setPageTime(String time);

        void setProgress(String progress);

        void onTextInfo(ReaderThemeUtil theme);

        void onCommentCount(int pageIndex);
    }

    /** Opens the chapter at an index (the toc's choice). */
    public interface PageIndexCallback {
        void onPageJump(int index);
    }

    /** Loads again what failed before any chapter could be shown (the toc). */
    public interface RetryCallback {
        void onRetry();
    }

    public interface ChapterRetryCallback {
        void onRetry(int chapterIndex);
    }

    public final Activity activity;
    public ChapterPage page;
    final View rootView;
    final View errorView;
    private final TextView titleView;
    private final TextView contentView;
    private final View footerView;
    private final TextView batteryView;
    private final TextView timeView;
    private final TextView numberView;
    private final TextView payView;
    private int pageType;
    RetryCallback retryCallback;
    public ChapterRetryCallback chapterReloadCallback;

    public PageBinder(Activity activity) {
        this.activity = activity;
        this.rootView = View.inflate(activity, R.layout.reader_page, null);
        this.errorView = this.rootView.findViewById(R.id.reader_page_error);
        this.titleView = (TextView) this.rootView.findViewById(R.id.reader_page_title);
        this.contentView = (TextView) this.rootView.findViewById(R.id.reader_page_content);
        this.footerView = this.rootView.findViewById(R.id.reader_page_footer);
        this.batteryView = (TextView) this.rootView.findViewById(R.id.reader_page_battery);
        this.timeView = (TextView) this.rootView.findViewById(R.id.reader_page_time);
        this.numberView = (TextView) this.rootView.findViewById(R.id.reader_page_number);
        this.payView = (TextView) this.rootView.findViewById(R.id.reader_page_pay);
    }

    /** The text is set as the pages were cut. */
    public void updateTheme(ReaderThemeUtil theme) {
        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme.textSize);
        this.contentView.setLineSpacing(0, theme.lineSpacing);
    }

    public View getView() {
        return this.rootView;
    }

    /** The page bound now, or null. */
    public ChapterPage getPager() {
        return this.page;
    }

    /**
     * 0: a page of the paged mode, with its own title and footer; 1 and 2: the first and a later
     * page of a chapter in the scroll mode, where the reader's own lines show the footer and only
     * the first page shows the chapter's title.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void bindPage(ChapterPage page) {
        this.page = page;
        bind();
    }

    public void bind() {
        this.titleView.setVisibility(this.pageType == 2 ? View.GONE : View.VISIBLE);
        this.footerView.setVisibility(this.pageType == 0 ? View.VISIBLE : View.GONE);
        this.errorView.setVisibility(View.GONE);
        this.payView.setVisibility(View.GONE);
        if (this.page == null) {
            this.titleView.setText("");
            this.contentView.setText("");
            this.numberView.setText("");
            return;
        }
        ReaderChapter chapter = this.page.getChapter();
        this.titleView.setText(this.page.getTitle());
        this.contentView.setText(this.page.isChapterReady() ? this.page.getText() : "");
        this.numberView.setText((this.page.getPosition() + 1) + "/" + this.page.getPageCount());
        if (needsPurchase(chapter)) {
            this.payView.setText(payText(getPayingStatus(chapter), chapter.getCurrency()));
            this.payView.setVisibility(View.VISIBLE);
        } else if (chapter.getStatus() == ReaderChapter.STATUS_FAILED) {
            this.errorView.findViewById(R.id.reader_page_retry).setOnClickListener(new ReloadChapterClickListener(this));
            this.errorView.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    /** Nothing could be shown: the retry loads the book again. */
    void showLoadError() {
        bindPage(null);
        this.errorView.findViewById(R.id.reader_page_retry).setOnClickListener(new RetryLoadClickListener(this));
        this.errorView.setVisibility(View.VISIBLE);
    }

    public boolean needsPurchase(ReaderChapter chapter) {
        return chapter.getStatus() == ReaderChapter.STATUS_LOCKED;
    }

    /**
     * Sign in first; with a balance (coins and vouchers, as last read) below the chapter's price,
     * charge first; else buy.
     */
    PayingPageStatus getPayingStatus(ReaderChapter chapter) {
        if (!UserSession.isLoggedIn()) {
            return PayingPageStatus.LOGIN;
        }
        int balance = com.arcsoft.hpay100.b.c.a(this.activity, "user_corn_balance", 0)
                + com.arcsoft.hpay100.b.c.a(this.activity, "user_voucher_balance", 0);
        return balance < chapter.getCurrency() ? PayingPageStatus.CHARGE : PayingPageStatus.BUY;
    }

    private String payText(PayingPageStatus status, int price) {
        switch (status) {
            case LOGIN:
                return this.activity.getString(R.string.reader_pay_login);
            case CHARGE:
                return this.activity.getString(R.string.reader_pay_charge, price);
            default:
                return this.activity.getString(R.string.reader_pay_buy, price);
        }
    }

    public void setBatteryLevel(int level) {
        this.batteryView.setText(level + "%");
    }

    /** Shows the time now. */
    public void refresh() {
        this.timeView.setText(now());
    }

    static String now() {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
    }
}
