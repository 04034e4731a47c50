package com.sollalix.zhuishushenqi.huawei.reader;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BatchBuyAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.comment.CommentListApi;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.BatchResponse;
import com.sollalix.zhuishushenqi.huawei.model.ChapterCommentParams;
import com.sollalix.zhuishushenqi.huawei.model.PurchaseChapterResult;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.adutil.ReaderAdvert;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shows one ChapterPage in a page view (layout reader_page): the chapter's title, the page's text,
 * and a footer with the battery, the time and the page number. A chapter that failed to load
 * shows a retry, a locked (unbought VIP) chapter its pay state instead of text with the way out of
 * it (sign in, buy this chapter or several, charge, the monthly plan); a chapter's last page shows
 * its comments' entry, the reader's advert and, at the book's last chapter, its community.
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
    private final View payPanel;
    private final TextView payActionView;
    private final View tailView;
    private final TextView tailCommentView;
    private final TextView adView;
    /** The footer's line that leads to the follow page (followWeixinText), the monthly plan or a game. */
    final TextView footerTextView;
    String followWeixinText;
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
        this.payPanel = this.rootView.findViewById(R.id.reader_page_pay_panel);
        this.payActionView = (TextView) this.rootView.findViewById(R.id.reader_page_pay_action);
        this.rootView.findViewById(R.id.reader_page_pay_batch).setOnClickListener(new BatchClickListener());
        this.rootView.findViewById(R.id.reader_page_pay_monthly).setOnClickListener(new ReaderVipClickListener(this));
        this.tailView = this.rootView.findViewById(R.id.reader_page_tail);
        this.tailCommentView = (TextView) this.rootView.findViewById(R.id.reader_page_tail_comment);
        this.tailCommentView.setOnClickListener(new ChapterTailCommentListener(this));
        this.rootView.findViewById(R.id.reader_page_community).setOnClickListener(new CommunityEntryClickListener(this));
        this.adView = (TextView) this.rootView.findViewById(R.id.reader_page_ad);
        this.rootView.findViewById(R.id.reader_page_remove_ad).setOnClickListener(new RemoveAdClickListener(this));
        this.rootView.findViewById(R.id.reader_page_comment).setOnClickListener(new ReaderBottomCommentClickListener(this));
        this.followWeixinText = activity.getString(R.string.reader_follow_weixin);
        this.footerTextView = (TextView) this.rootView.findViewById(R.id.reader_page_footer_text);
        this.footerTextView.setOnClickListener(new ReaderFooterClickListener(this, this.footerTextView));
    }

    /** The text is set as the pages were cut, in the read mode's colours. */
    public void updateTheme(ReaderThemeUtil theme) {
        this.contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, theme.textSize);
        this.contentView.setLineSpacing(0, theme.lineSpacing);
        this.contentView.setTypeface(theme.typeface);
        this.contentView.setTextColor(theme.getTextColor());
        this.rootView.setBackgroundColor(theme.getBackgroundColor());
    }

    /** The text size, spacing or font changed: the page is set in them until its reader cuts it again. */
    public void onLayoutChanged() {
        if (this.page != null) {
            updateTheme(this.page.getPager().theme);
        }
    }

    /** The chapter bound is loaded again. */
    public void reload() {
        if (this.page != null && this.chapterReloadCallback != null) {
            this.chapterReloadCallback.onRetry(this.page.getChapterIndex());
        }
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
        this.payPanel.setVisibility(View.GONE);
        this.tailView.setVisibility(View.GONE);
        if (this.page == null) {
            this.titleView.setText("");
            this.contentView.setText("");
            this.numberView.setText("");
            return;
        }
        ReaderChapter chapter = this.page.getChapter();
        this.footerTextView.setText(UserSession.isVipUser(this.activity) ? this.followWeixinText : this.activity.getString(R.string.reader_footer_vip));
        this.titleView.setText(this.page.getTitle());
        this.contentView.setText(this.page.isChapterReady() ? this.page.getLocalizedText(this.activity) : "");
        this.numberView.setText((this.page.getPosition() + 1) + "/" + this.page.getPageCount());
        if (needsPurchase(chapter)) {
            PayingPageStatus status = getPayingStatus(chapter);
            this.payView.setText(payText(status, chapter.getCurrency()));
            this.payView.setVisibility(View.VISIBLE);
            this.payPanel.setVisibility(View.VISIBLE);
            bindPayAction(status);
            if (isShown() && UserSession.isAutoBuyOn(this.activity) && !((ReaderActivity) this.activity).payChecked) {
                new ChapterLoadCallback(this, chapter.getIndex() - 1).onResult(chapter);
            }
        } else if (chapter.getStatus() == ReaderChapter.STATUS_READY && this.page.isLastInChapter()) {
            bindTail(chapter);
        } else if (chapter.getStatus() == ReaderChapter.STATUS_FAILED) {
            this.errorView.findViewById(R.id.reader_page_retry).setOnClickListener(new ReloadChapterClickListener(this));
            this.errorView.setVisibility(View.VISIBLE);
        }
        refresh();
    }

    /** This binder's page is the one the reader shows (not a neighbour loaded ahead). */
    private boolean isShown() {
        if (!(this.activity instanceof ReaderActivity)) {
            return false;
        }
        ReaderActivity reader = (ReaderActivity) this.activity;
        return reader.pageBinders[reader.isScrollMode() ? reader.currentPageIndex : 1] == this;
    }

    /**
     * The pay panel's button: sign in, or, through the reader (ReaderPayClickListener), buy the
     * chapter or charge.
     */
    private void bindPayAction(PayingPageStatus status) {
        switch (PayingPageStatusSwitchMap.$SwitchMap$com$sollalix$zhuishushenqi$huawei$reader$PageBinder$PayingPageStatus[status.ordinal()]) {
            case 1:
                this.payActionView.setText(R.string.reader_pay_action_login);
                this.payActionView.setOnClickListener(new LoginClickListener());
                break;
            default:
                this.payActionView.setText(status == PayingPageStatus.BUY ? R.string.reader_pay_action_buy : R.string.reader_pay_action_charge);
                if (this.activity instanceof ReaderActivity) {
                    this.payActionView.setOnClickListener(new PayActionClickListener(status == PayingPageStatus.BUY ? 1 : 2));
                }
                break;
        }
    }

    /**
     * The end of the chapter: its comments' count (loaded once), the reader's advert and, at the
     * book's last chapter, the way to its community.
     */
    private void bindTail(ReaderChapter chapter) {
        this.tailView.setVisibility(View.VISIBLE);
        this.rootView.findViewById(R.id.reader_page_community).setVisibility(chapter.hasNext() ? View.GONE : View.VISIBLE);
        if (this.activity instanceof ReaderActivity) {
            ReaderActivity reader = (ReaderActivity) this.activity;
            String key = reader.bookId + "_" + (chapter.getIndex() + 1);
            if (reader.chapterComments.get(key) == null) {
                ChapterCommentParams params = new ChapterCommentParams();
                params.setBlogtype(1);
                params.setBookid(reader.bookId);
                params.setChapterid(key);
                params.setOrdertype(1);
                params.setPageno(1);
                params.setPagesize(20);
                CommentListApi.fetchCommentList(new CommentCallback(this, this.activity, key), params);
            }
            int count = reader.chapterComments.get(key) == null ? 0 : reader.chapterComments.get(key).getInfo().getBlogcount();
            this.tailCommentView.setText(this.activity.getString(R.string.reader_tail_comment, count));
            // none while the ad-free time bought lasts (RemoveAdActivity keeps its end, in ms)
            ReaderAdvert advert = com.arcsoft.hpay100.b.c.a(this.activity, "remove_ad_duration", 0L) > System.currentTimeMillis() ? null : reader.advert;
            this.adView.setVisibility(advert == null ? View.GONE : View.VISIBLE);
            if (advert != null) {
                this.adView.setText(advert.getTitle());
                this.adView.setOnClickListener(new AdClickListener(advert));
                advert.show();
            }
        }
    }

    final class LoginClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            activity.startActivity(AuthLoginActivity.createIntent(activity));
        }
    }

    /** Buy (1) or charge (2): the reader's pay click with this page's chapter pending. */
    final class PayActionClickListener implements View.OnClickListener {
        private final int action;

        PayActionClickListener(int action) {
            this.action = action;
        }

        @Override
        public void onClick(View view) {
            ReaderActivity reader = (ReaderActivity) activity;
            reader.overlayView = payPanel;
            reader.payAction = this.action;
            reader.pendingFlag = page.getChapterIndex();
            reader.pendingStart = page.getChapterIndex();
            reader.pendingEnd = page.getStart();
            new ReaderPayClickListener(reader).onClick(view);
        }
    }

    /** Several chapters from this one on, at the server's batch prices. */
    final class BatchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (UserSession.getAccount() == null) {
                activity.startActivity(AuthLoginActivity.createIntent(activity));
            } else if (activity instanceof ReaderActivity && page != null) {
                ((ReaderActivity) activity).batchMode = true;
                new ChapterLoadCallback(PageBinder.this, page.getChapterIndex() - 1).onResult(page.getChapter());
            }
        }
    }

    final class AdClickListener implements View.OnClickListener {
        private final ReaderAdvert advert;

        AdClickListener(ReaderAdvert advert) {
            this.advert = advert;
        }

        @Override
        public void onClick(View view) {
            this.advert.processClick(view);
        }
    }

    /**
     * Auto-buy (and a batch picked in the batch dialog): chapterNum chapters from startSeqId on,
     * with coins; params are token, bookId, tocId, startSeqId, chapterNum.
     */
    final class ChapterCommentRefreshTask extends BaseAsyncTask<String, Void, BatchPayResponse> {
        ChapterCommentRefreshTask(Activity activity) {
            super(activity);
            if (activity instanceof ReaderActivity) {
                ((ReaderActivity) activity).payChecked = true;
            }
        }

        @Override
        protected BatchPayResponse doInBackground(String... params) {
            try {
                return ApiClient.getApi().buyChapters(params[0], params[1], params[2], params[3], params[4], false);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BatchPayResponse response) {
            if (response != null && response.isOk() && response.getChapters() != null) {
                Map<String, String> keys = com.arcsoft.hpay100.b.c.K(((ReaderActivity) activity).bookId);
                for (BatchPayResponse.ChaptersBean chapter : response.getChapters()) {
                    keys.put(chapter.get_id(), chapter.getKey());
                }
                onBought(keys, response.getUseCurrency());
            } else {
                onRefused(response == null ? null : response.getCode());
            }
        }
    }

    /** The server's batches from this chapter on, offered in a dialog; params as ChapterCommentRefreshTask's. */
    final class BatchLoadTask extends BaseAsyncTask<String, Void, BatchResponse> {
        private String[] params;

        BatchLoadTask(Activity activity) {
            super(activity);
        }

        @Override
        protected BatchResponse doInBackground(String... params) {
            this.params = params;
            try {
                return ApiClient.getApi().getBatchInfo(params[0], params[1], params[3]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BatchResponse response) {
            ((ReaderActivity) activity).batchMode = false;
            if (response == null || !response.isOk() || response.getBatches() == null) {
                ActivityStack.showToastRes(activity, R.string.reader_pay_failed);
                return;
            }
            final List<BatchResponse.Batch> batches = response.getBatches();
            final BatchBuyAdapter adapter = new BatchBuyAdapter(batches, activity, 0);
            GridView grid = (GridView) View.inflate(activity, R.layout.reader_batch_dialog, null);
            grid.setAdapter(adapter);
            final AlertDialog dialog = new AlertDialog.Builder(activity).setTitle(R.string.reader_pay_batch).setView(grid).create();
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    BatchResponse.Batch batch = batches.get(position);
                    adapter.setSelectedPosition(position);
                    if (batch.isCanClick()) {
                        dialog.dismiss();
                        new ChapterCommentRefreshTask(activity).start(params[0], params[1], params[2], params[3], String.valueOf(batch.getNum()));
                    }
                }
            });
            dialog.show();
        }
    }

    /** Buys the one chapter; params are token and the chapter's id. */
    final class DismissProgressRunnable extends BaseAsyncTask<String, Void, PurchaseChapterResult> {
        private final ReaderChapter chapter;

        DismissProgressRunnable(Activity activity, ReaderChapter chapter) {
            super(activity);
            this.chapter = chapter;
        }

        @Override
        protected PurchaseChapterResult doInBackground(String... params) {
            try {
                return ApiClient.getApi().buyChapter(params[0], ((ReaderActivity) activity).bookId, String.valueOf(this.chapter.getIndex() + 1));
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(PurchaseChapterResult result) {
            if (result != null && result.isOk() && result.getKey() != null) {
                Map<String, String> keys = com.arcsoft.hpay100.b.c.K(((ReaderActivity) activity).bookId);
                keys.put(result.get_id(), result.getKey());
                onBought(keys, result.getUseCurrency());
            } else {
                onRefused(result == null ? null : result.getCode());
            }
        }
    }

    /** The bought keys are kept, the coins used taken off the balance and the chapter, now readable, loaded again. */
    void onBought(Map<String, String> keys, int coins) {
        ReaderActivity reader = (ReaderActivity) this.activity;
        com.arcsoft.hpay100.b.c.b(this.activity, "user_corn_balance", com.arcsoft.hpay100.b.c.a(this.activity, "user_corn_balance", 0) - coins);
        com.arcsoft.hpay100.b.c.K(reader.bookId, keys);
        reader.chapterController.setPayState(keys);
        reader.payChecked = false;
        ActivityStack.showToastRes(this.activity, R.string.reader_pay_done);
        reload();
    }

    /** A token the server refused signs out; a low balance is told and leads to the charge. */
    void onRefused(String code) {
        if ("TOKEN_INVALID".equals(code)) {
            UserSession.handleTokenInvalid(this.activity);
        } else if ("BALANCE_NOT_ENOUGH".equals(code)) {
            com.arcsoft.hpay100.b.c.b(this.activity, "user_corn_balance", 0);
            com.arcsoft.hpay100.b.c.b(this.activity, "user_voucher_balance", 0);
            ActivityStack.showToastRes(this.activity, R.string.reader_pay_balance);
            bind();
        } else {
            ActivityStack.showToastRes(this.activity, R.string.reader_pay_failed);
        }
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
