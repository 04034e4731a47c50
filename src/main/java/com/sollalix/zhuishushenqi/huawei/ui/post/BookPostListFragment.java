package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A tab of a book's community (posts, reviews, short comments): a list to pull and page, a text
 * for an empty list and a button to write. The subclass loads its list in onActivityCreated.
 */
public abstract class BookPostListFragment extends Fragment {
    PullToRefreshListView pullToRefresh;
    ListView listView;
    TextView emptyView;
    ImageView fab;
    /** The footer that shows while a further page loads. */
    View loadingFooterView;
    /** The order the server sorts the list in. */
    String sortOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_book_post_list, container, false);
        this.pullToRefresh = (PullToRefreshListView) view.findViewById(R.id.book_post_list);
        this.listView = this.pullToRefresh.getRefreshableView();
        this.emptyView = (TextView) view.findViewById(R.id.book_post_empty);
        this.fab = (ImageView) view.findViewById(R.id.book_post_fab);
        this.loadingFooterView = inflater.inflate(R.layout.loading_item, this.listView, false);
        this.loadingFooterView.setVisibility(View.GONE);
        this.listView.addFooterView(this.loadingFooterView, null, false);
        return view;
    }

    public String getBookId() {
        return ((BookPostTabActivity) getActivity()).getBookId();
    }

    /**
     * A load ended: the pull and the footer stop showing it.
     */
    void stopLoading() {
        this.pullToRefresh.onRefreshComplete();
        this.loadingFooterView.setVisibility(View.GONE);
    }

    /**
     * The list has nothing: the empty text shows instead (the subclass sets it).
     */
    public void showEmptyView() {
        this.emptyView.setVisibility(View.VISIBLE);
    }
}
