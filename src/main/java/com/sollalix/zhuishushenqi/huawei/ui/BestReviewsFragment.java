package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookReviewAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.BookReview;
import com.sollalix.zhuishushenqi.huawei.model.BookReviewList;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.IOException;
import java.util.Arrays;

/**
 * A book's details: its most discussed reviews (arguments args_book_id, args_book_title); one
 * opens its screen.
 */
public class BestReviewsFragment extends Fragment {
    private static final int SHOWN = 3;

    private ViewGroup items;

    public static BestReviewsFragment newInstance(String bookId, String title) {
        BestReviewsFragment fragment = new BestReviewsFragment();
        fragment.setArguments(BestShortsFragment.bookArguments(bookId, title));
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_list, container, false);
        ((TextView) view.findViewById(R.id.best_list_title)).setText(R.string.book_post_tab_review);
        view.findViewById(R.id.best_list_more).setVisibility(View.GONE);
        this.items = (ViewGroup) view.findViewById(R.id.best_list_items);
        new ReviewsTask().start(getArguments().getString("args_book_id"));
        return view;
    }

    final class ReviewsTask extends BaseAsyncTask<String, Void, BookReviewList> {
        @Override
        protected BookReviewList doInBackground(String... params) {
            try {
                return ApiClient.getApi().getBookReviews(params[0], "comment-count", 0, SHOWN);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BookReviewList result) {
            if (result == null || !result.isOk() || getActivity() == null) {
                return;
            }
            BookReviewAdapter adapter = new BookReviewAdapter(getLayoutInflater());
            adapter.setItems(Arrays.asList((Object[]) result.getReviews()));
            for (int i = 0; i < adapter.getCount(); i++) {
                View row = adapter.getView(i, null, items);
                row.setOnClickListener(new ReviewClickListener(BestReviewsFragment.this, (BookReview) adapter.getItem(i)));
                items.addView(row);
            }
        }
    }
}
