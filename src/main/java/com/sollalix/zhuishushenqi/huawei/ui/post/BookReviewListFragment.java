package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookReviewAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.BookChangedEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.model.BookReviewList;
import com.sollalix.zhuishushenqi.huawei.model.Review;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reviews tab of a book's community: the book's reviews, most discussed or newest first, 20 a
 * page. A long press on one's own review deletes it.
 */
public class BookReviewListFragment extends BookPostListFragment implements AdapterView.OnItemLongClickListener {
    private static final int PAGE_SIZE = 20;
    List<BookReview> reviews = new ArrayList<BookReview>();
    private BookReviewAdapter adapter;
    private PullToRefreshBase.OnLastItemVisibleListener loadMoreListener = new ReviewPullRefreshListener(this);
    private TextView totalCountView;
    TextView newestTab;
    TextView hottestTab;
    RefreshTask refreshTask;
    LoadMoreReviewsTask loadMoreTask;

    public static BookReviewListFragment newInstance() {
        return new BookReviewListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.sortOrder = "comment-count";
        View header = getActivity().getLayoutInflater().inflate(R.layout.tab_total_guide, null);
        this.totalCountView = (TextView) header.findViewById(R.id.total_count);
        this.newestTab = (TextView) header.findViewById(R.id.newest);
        this.hottestTab = (TextView) header.findViewById(R.id.hotest);
        this.hottestTab.setTextColor(Color.parseColor("#F49194"));
        this.hottestTab.setTextSize(16f);
        this.hottestTab.setClickable(false);
        this.listView.addHeaderView(header);
        this.newestTab.setOnClickListener(new ReviewSortByCreatedListener(this));
        this.hottestTab.setOnClickListener(new ReviewSortByCommentCountListener(this));
        this.pullToRefresh.setOnRefreshListener(new ReviewListRefreshListener(this));
        this.listView.setOnItemClickListener(new ReviewItemClickListener(this));
        this.listView.setOnItemLongClickListener(this);
        this.adapter = new BookReviewAdapter(LayoutInflater.from(getActivity()));
        this.listView.setAdapter(this.adapter);
        refresh();
    }

    @Subscribe
    public void onBookChanged(BookChangedEvent event) {
        if (this.pullToRefresh != null) {
            this.pullToRefresh.setRefreshing();
        }
    }

    /**
     * Loads the first page again, in the current order.
     */
    void refresh() {
        this.refreshTask = new RefreshTask();
        this.refreshTask.start(getBookId(), this.sortOrder);
    }

    /**
     * Opens the editor of a review of this book.
     */
    void writeReview() {
        startActivity(AddReviewActivity.createIntent(getActivity(), getBookId()));
    }

    void deleteReview(Review review) {
        if (UserSession.isLoggedIn()) {
            new DeleteTask(review).start(review.getId(), UserSession.getToken());
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - this.listView.getHeaderViewsCount();
        if (index < 0 || index >= this.reviews.size()) {
            return false;
        }
        BookReview review = this.reviews.get(index);
        if (review.author == null || !UserSession.isCurrentUser(review.author.get_id())) {
            return false;
        }
        new AlertDialog.Builder(getActivity()).setMessage(R.string.book_review_delete_message)
                .setPositiveButton(R.string.book_review_delete, new ReviewDeleteConfirmListener(this, review))
                .setNegativeButton(R.string.cancel, null).show();
        return true;
    }

    @Override
    public final void showEmptyView() {
        this.pullToRefresh.setVisibility(View.GONE);
        super.showEmptyView();
        this.emptyView.setText(R.string.book_review_empty);
    }

    private void show(BookReview[] page, boolean first) {
        if (first) {
            this.reviews.clear();
        }
        this.reviews.addAll(Arrays.asList(page));
        this.adapter.setItems(this.reviews);
        this.pullToRefresh.setOnLastItemVisibleListener(page.length < PAGE_SIZE ? null : this.loadMoreListener);
    }

    private static BookReviewList fetch(String bookId, String sort, int start) {
        try {
            return ApiClient.getInstance().getBookReviews(bookId, sort, start, PAGE_SIZE);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads the first page and replaces the list.
     */
    final class RefreshTask extends BaseAsyncTask<String, Void, BookReviewList> {
        @Override
        protected BookReviewList doInBackground(String... params) {
            return fetch(params[0], params[1], 0);
        }

        @Override
        protected void onPostExecute(BookReviewList result) {
            if (getActivity() == null) {
                return;
            }
            stopLoading();
            if (result == null || !result.isOk() || result.getReviews() == null) {
                ActivityStack.showToast(getActivity(), getString(R.string.book_post_load_failed));
                return;
            }
            totalCountView.setVisibility(result.getTotal() == 0 ? View.GONE : View.VISIBLE);
            totalCountView.setText(String.valueOf(result.getTotal()));
            if (fab.getVisibility() == View.GONE) {
                fab.setVisibility(View.VISIBLE);
                fab.setImageResource(R.drawable.ic_fab_review);
                fab.setOnClickListener(new ReviewRetryClickListener(BookReviewListFragment.this));
                fab.setContentDescription(getString(R.string.book_review_write));
            }
            if (result.getReviews().length == 0) {
                showEmptyView();
            } else {
                pullToRefresh.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                show(result.getReviews(), true);
            }
        }
    }

    /**
     * Appends the next page.
     */
    final class LoadMoreReviewsTask extends BaseAsyncTask<String, Void, BookReviewList> {
        @Override
        protected BookReviewList doInBackground(String... params) {
            return fetch(params[0], params[1], reviews.size());
        }

        @Override
        protected void onPostExecute(BookReviewList result) {
            if (getActivity() == null || isCancelled()) {
                return;
            }
            stopLoading();
            if (result == null || result.getReviews() == null) {
                ActivityStack.showToast(getActivity(), getString(R.string.book_post_load_failed));
                return;
            }
            show(result.getReviews(), false);
        }
    }

    final class DeleteTask extends BaseAsyncTask<String, Void, Root> {
        private final Review review;

        DeleteTask(Review review) {
            this.review = review;
        }

        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getInstance().deleteReview(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (getActivity() == null) {
                return;
            }
            if (result != null && result.isOk()) {
                reviews.remove(this.review);
                adapter.setItems(reviews);
                ActivityStack.showToast(getActivity(), getString(R.string.book_review_deleted));
            } else {
                ActivityStack.showToast(getActivity(), getString(R.string.book_review_delete_failed));
            }
        }
    }
}
