package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.ShortComment;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.IOException;

/**
 * A book's details: its most liked short comments (arguments args_book_id, args_book_title);
 * "more" opens the book's community at its short comments.
 */
public class BestShortsFragment extends Fragment {
    private static final int SHOWN = 3;

    private ViewGroup items;

    public static BestShortsFragment newInstance(String bookId, String title) {
        BestShortsFragment fragment = new BestShortsFragment();
        fragment.setArguments(bookArguments(bookId, title));
        return fragment;
    }

    static Bundle bookArguments(String bookId, String title) {
        Bundle args = new Bundle();
        args.putString("args_book_id", bookId);
        args.putString("args_book_title", title);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_best_list, container, false);
        ((TextView) view.findViewById(R.id.best_list_title)).setText(R.string.book_post_tab_short);
        view.findViewById(R.id.best_list_more).setOnClickListener(new BookPostClickListener(this));
        this.items = (ViewGroup) view.findViewById(R.id.best_list_items);
        new ShortsTask().start(getArguments().getString("args_book_id"));
        return view;
    }

    final class ShortsTask extends BaseAsyncTask<String, Void, ShortComment> {
        @Override
        protected ShortComment doInBackground(String... params) {
            try {
                return ApiClient.getApi().getShortComments(params[0], 0, "hottest", SHOWN);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(ShortComment result) {
            if (result == null || !result.isOk() || getActivity() == null) {
                return;
            }
            for (ShortComment.DocsBean doc : result.getDocs()) {
                TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_best_short, items, false);
                row.setText(getString(R.string.best_short, doc.getRating(), doc.getContent()));
                items.addView(row);
            }
        }
    }
}
