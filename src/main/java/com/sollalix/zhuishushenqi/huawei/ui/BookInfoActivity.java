package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.BookReadHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

/**
 * A book's details (extra "book_id"): cover, author, newest chapter, readers and intro; the book
 * can be put on or taken off the shelf, and read.
 */
public class BookInfoActivity extends BaseActivity implements View.OnClickListener {
    private String bookId;
    private BookInfo bookInfo;
    private View content;
    private TextView loadingView;
    private TextView shelfButton;

    public static Intent createIntent(Context context, String bookId) {
        return new IntentBuilder().setTarget(context, BookInfoActivity.class).putString("book_id", bookId).getIntent();
    }

    public static Intent buildIntent(Context context, String bookId) {
        return createIntent(context, bookId);
    }

    public static Intent newIntent(Context context, String bookId) {
        return createIntent(context, bookId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_info);
        initTitle(getString(R.string.book_info_title));
        this.bookId = getIntent().getStringExtra("book_id");
        this.content = findViewById(R.id.book_info_content);
        this.loadingView = (TextView) findViewById(R.id.book_info_loading);
        this.shelfButton = (TextView) findViewById(R.id.book_info_shelf);
        this.loadingView.setOnClickListener(this);
        this.shelfButton.setOnClickListener(this);
        findViewById(R.id.book_info_read).setOnClickListener(this);
        AnalyticsTracker.trackBookInfoOpen(this);
        load();
    }

    private void load() {
        this.content.setVisibility(View.GONE);
        this.loadingView.setVisibility(View.VISIBLE);
        this.loadingView.setText(R.string.loading);
        this.loadingView.setEnabled(false);
        new BookInfoTask().start(this.bookId);
    }

    private void showInfo(BookInfo info) {
        this.bookInfo = info;
        this.content.setVisibility(View.VISIBLE);
        this.loadingView.setVisibility(View.GONE);
        ((CoverView) findViewById(R.id.book_info_cover)).setImageUrl(info.getFullCover(), R.drawable.cover_default);
        ((TextView) findViewById(R.id.book_info_name)).setText(info.getTitle());
        ((TextView) findViewById(R.id.book_info_author)).setText(info.getAuthor());
        ((TextView) findViewById(R.id.book_info_last_chapter)).setText(info.getLastChapter() == null ? ""
                : getString(R.string.shelf_last_chapter, info.getLastChapter()));
        ((TextView) findViewById(R.id.book_info_follower)).setText(getString(R.string.book_info_follower,
                info.getLatelyFollower(), String.valueOf(info.getRetentionRatio())));
        ((TextView) findViewById(R.id.book_info_intro)).setText(info.getLongIntro() != null ? info.getLongIntro() : info.getShortIntro());
        updateShelfButton();
        // the book's best short comments and reviews, once
        if (getSupportFragmentManager().getFragments().isEmpty()) {
            getSupportFragmentManager().beginTransaction().add(R.id.book_info_posts, BestShortsFragment.newInstance(this.bookId, info.getTitle()))
                    .add(R.id.book_info_posts, BestReviewsFragment.newInstance(this.bookId, info.getTitle())).commit();
        }
    }

    private void updateShelfButton() {
        this.shelfButton.setText(BookReadRecord.getOnShelf(this.bookId) != null ? R.string.book_info_remove : R.string.book_info_add);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.book_info_loading) {
            load();
        } else if (this.bookInfo == null) {
            return;
        } else if (id == R.id.book_info_shelf) {
            toggleShelf();
        } else {
            new BookReadHelper(this).openRecord(BookReadRecord.getOrCreate(this.bookInfo));
        }
    }

    /**
     * Puts the book on the shelf, unless the shelf is full, or takes it off.
     */
    private void toggleShelf() {
        if (BookReadRecord.getOnShelf(this.bookId) != null) {
            BookReadRecord.deleteAndSync(this.bookId);
            ActivityStack.showToast(this, getString(R.string.remove_book_event, this.bookInfo.getTitle()));
        } else if (UserSession.isShelfFull()) {
            ActivityStack.showToast(this, getString(R.string.book_add_overflow));
        } else {
            BookReadRecord.create(this.bookInfo);
            if (UserSession.isLoggedIn()) {
                HomeActivity.uploadBookShelf(UserSession.getToken());
            }
            AnalyticsTracker.trackBookInfoAdd(this);
            ActivityStack.showToast(this, getString(R.string.add_book_event, this.bookInfo.getTitle()));
        }
        updateShelfButton();
    }

    final class BookInfoTask extends BaseAsyncTask<String, Void, BookInfo> {
        @Override
        protected BookInfo doInBackground(String... params) {
            try {
                return ApiClient.getApi().getBookInfo(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BookInfo info) {
            if (isFinishing()) {
                return;
            }
            if (info != null && info.getId() != null) {
                showInfo(info);
            } else {
                loadingView.setText(R.string.book_info_load_failed);
                loadingView.setEnabled(true);
            }
        }
    }
}
