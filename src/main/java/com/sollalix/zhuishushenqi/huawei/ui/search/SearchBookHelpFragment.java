package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * The book-help tab of the search screen: the posts of the book-help block ("help") that hold
 * the keyword.
 */
public class SearchBookHelpFragment extends SearchPostFragment {
    public static SearchBookHelpFragment newInstance() {
        return new SearchBookHelpFragment();
    }

    @Override
    protected String getBlock() {
        return "help";
    }

    @Override
    protected PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new BookHelpRefreshListener(this);
    }
}
