package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookReviewAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.model.BookReviewList;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The book-review block: the reviews of one type of book (or all), all or the featured ones, by
 * last reply, newest or most helpful, a page at a time; a review opens its screen, and the title
 * bar's action writes one.
 */
public class ReviewListActivity extends BaseActivity {
    private static final int PAGE_SIZE = 20;
    /** The types of book the block is filtered by; the first is every type. */
    static final String[] categories = {"全部类型", "玄幻奇幻", "武侠仙侠", "都市异能", "历史军事", "游戏竞技", "科幻灵异", "穿越架空",
            "豪门总裁", "现代言情", "古代言情", "幻想言情", "耽美同人"};

    String category = categories[0];
    String sortType = "updated";
    /** All reviews ("all"); with filtered set, only the featured ones. */
    String filterValue = "all";
    boolean filtered;
    TextView categoryLabel;
    TextView filterLabel;
    TextView sortLabel;
    ImageView arrowView;
    PullToRefreshListView refreshListView;
    ListView listView;
    private View loadingFooter;
    private TextView emptyText;
    private final List<BookReview> reviews = new ArrayList<BookReview>();
    private BookReviewAdapter adapter;
    private ReviewsTask loadMoreTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review_list);
        initTitleWithAction(getString(R.string.review_block_title), getString(R.string.book_review_write), new ReviewListRetryListener(this));
        this.categoryLabel = (TextView) findViewById(R.id.review_category_label);
        this.filterLabel = (TextView) findViewById(R.id.review_filter_label);
        this.sortLabel = (TextView) findViewById(R.id.review_sort_label);
        this.arrowView = (ImageView) findViewById(R.id.review_category_arrow);
        this.emptyText = (TextView) findViewById(R.id.review_list_empty);
        findViewById(R.id.review_category).setOnClickListener(new ReviewFilterDropdownClickListener(this));
        findViewById(R.id.review_filter_label).setOnClickListener(new PopupOpener(1));
        findViewById(R.id.review_sort_label).setOnClickListener(new PopupOpener(2));
        this.refreshListView = (PullToRefreshListView) findViewById(R.id.review_list);
        this.listView = this.refreshListView.getRefreshableView();
        this.loadingFooter = getLayoutInflater().inflate(R.layout.loading_item, this.listView, false);
        this.loadingFooter.setVisibility(View.GONE);
        this.listView.addFooterView(this.loadingFooter, null, false);
        this.adapter = new BookReviewAdapter(getLayoutInflater());
        this.adapter.setItems(this.reviews);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openReview(position - listView.getHeaderViewsCount());
            }
        });
        this.refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                emptyText.setVisibility(View.GONE);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        new ReviewsTask(true).start();
                    }
                }, 1000);
            }
        });
        new ReviewsTask(true).start();
    }

    /**
     * The category popup (0), the featured filter (1) or the order (2), under the bar.
     */
    PopupWindow createPopupWindow(int which) {
        int layout = which == 0 ? R.layout.popup_review_category : which == 1 ? R.layout.popup_common_post_filter : R.layout.popup_review_sort;
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(layout, null);
        final PopupWindow window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setOutsideTouchable(true);
        if (which == 0) {
            view.setOnTouchListener(new PopupDismissTouchListener(this, window));
            View.OnClickListener[] listeners = {new ReviewListSortClickListener(this, window), new ReviewCategoryClickListener1(this, window),
                    new ReviewCategoryClickListener2(this, window), new ReviewCategoryClickListener3(this, window),
                    new ReviewCategoryClickListener4(this, window), new ReviewCategoryClickListener5(this, window),
                    new ReviewCategoryClickListener6(this, window), new ReviewCategoryClickListener7(this, window),
                    new ReviewCategoryClickListener8(this, window), new ReviewCategoryClickListener9(this, window),
                    new ReviewCategoryClickListener10(this, window), new ReviewCategoryClickListener11(this, window),
                    new SortStatClickListener(this, window)};
            ViewGroup items = (ViewGroup) view.findViewById(R.id.review_categories);
            for (int i = 0; i < categories.length; i++) {
                TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_review_category, items, false);
                item.setText(categories[i]);
                item.setOnClickListener(listeners[i]);
                items.addView(item);
            }
        } else {
            view.setOnTouchListener(new ReviewListPopupTouchListener(this, window));
            if (which == 1) {
                view.findViewById(R.id.filter_all).setOnClickListener(new TypeFilterClickListener(this, window));
                view.findViewById(R.id.filter_featured).setOnClickListener(new ReviewFilterClickListener(this, window));
            } else {
                view.findViewById(R.id.sort_default).setOnClickListener(new UpdatedSortClickListener(this, window));
                view.findViewById(R.id.sort_newest).setOnClickListener(new CreatedSortClickListener(this, window));
                view.findViewById(R.id.sort_helpful).setOnClickListener(new HelpfulSortClickListener(this, window));
            }
        }
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                arrowView.setImageResource(R.drawable.book_topic_top_arrow_down);
            }
        });
        return window;
    }

    /**
     * The type of book of the popup's entry: the list shows that type's reviews.
     */
    void selectCategory(PopupWindow popupWindow, int index) {
        popupWindow.dismiss();
        this.category = categories[index];
        this.categoryLabel.setText(this.category);
        this.refreshListView.setRefreshing();
    }

    /**
     * The title bar's action: a review of a book of the shelf.
     */
    void writeReview() {
        startActivity(new Intent(this, AddReviewActivity.class));
    }

    private void openReview(int index) {
        if (index < 0 || index >= this.reviews.size()) {
            return;
        }
        BookReview review = this.reviews.get(index);
        Intent intent = new Intent(this, ReviewActivity.class);
        intent.putExtra("extraReviewId", review._id);
        if (review.author != null) {
            intent.putExtra("post_user_id", review.author.get_id());
        }
        startActivity(intent);
    }

    final class PopupOpener implements View.OnClickListener {
        private final int which;

        PopupOpener(int which) {
            this.which = which;
        }

        @Override
        public void onClick(View view) {
            createPopupWindow(this.which).showAsDropDown(view, 0, 1);
        }
    }

    /**
     * A page of the reviews: the first again (reload) or the next.
     */
    final class ReviewsTask extends BaseAsyncTask<String, Void, BookReviewList> {
        private final boolean reload;

        ReviewsTask(boolean reload) {
            this.reload = reload;
        }

        @Override
        protected BookReviewList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getBlockReviews(category.equals(categories[0]) ? null : category, sortType, filtered,
                        this.reload ? 0 : reviews.size(), PAGE_SIZE);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BookReviewList result) {
            refreshListView.onRefreshComplete();
            loadingFooter.setVisibility(View.GONE);
            if (result == null || !result.isOk()) {
                ActivityStack.showToast(ReviewListActivity.this, getString(R.string.book_post_load_failed));
                return;
            }
            if (this.reload) {
                reviews.clear();
            }
            reviews.addAll(Arrays.asList(result.getReviews()));
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(reviews.isEmpty() ? View.VISIBLE : View.GONE);
            refreshListView.setOnLastItemVisibleListener(result.getReviews().length < PAGE_SIZE ? null
                    : new PullToRefreshBase.OnLastItemVisibleListener() {
                        @Override
                        public void onLastItemVisible() {
                            if (loadMoreTask == null || loadMoreTask.getStatus() == AsyncTask.Status.FINISHED) {
                                loadingFooter.setVisibility(View.VISIBLE);
                                loadMoreTask = new ReviewsTask(false);
                                loadMoreTask.start();
                            }
                        }
                    });
        }
    }
}
