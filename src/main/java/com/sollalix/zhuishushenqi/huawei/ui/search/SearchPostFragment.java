package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.SearchPostModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The community tab of the search screen: the posts that hold the keyword.
 */
public class SearchPostFragment extends SearchResultFragment {
    PostAdapter adapter;

    public static SearchPostFragment newInstance() {
        return new SearchPostFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.adapter == null) {
            this.adapter = new PostAdapter(inflater);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listView.setOnItemClickListener(new PostItemClickListener(this));
        return view;
    }

    /**
     * The block whose posts are searched; null for every block.
     */
    protected String getBlock() {
        return null;
    }

    /**
     * The posts of the page asked for last for keyword (PostDataCallback).
     */
    void handlePosts(String keyword, ArrayList<SearchPostModel.SearchPost> posts) {
        onPageLoaded(keyword, posts);
    }

    @Override
    protected ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    protected PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new PostRefreshListener(this);
    }

    @Override
    protected void requestPage(int start) {
        ApiClient.getApi().searchPosts(this.keyword, getBlock(), start, PAGE_SIZE, new PostDataCallback(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void showItems(List<?> items, boolean append) {
        List<SearchPostModel.SearchPost> posts = new ArrayList<SearchPostModel.SearchPost>();
        if (append) {
            posts.addAll(this.adapter.getItems());
        }
        posts.addAll((List<SearchPostModel.SearchPost>) items);
        this.adapter.setItems(posts);
    }

    /**
     * A post's title and author.
     */
    static final class PostAdapter extends GenericListAdapter<SearchPostModel.SearchPost> {
        private final LayoutInflater inflater;

        PostAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : this.inflater.inflate(R.layout.list_item_search_post, parent, false);
            SearchPostModel.SearchPost post = getItem(position);
            ((TextView) view.findViewById(R.id.search_post_title)).setText(post.getTitle());
            ((TextView) view.findViewById(R.id.search_post_author)).setText(post.getAuthor() == null ? null : post.getAuthor().getNickname());
            return view;
        }
    }
}
