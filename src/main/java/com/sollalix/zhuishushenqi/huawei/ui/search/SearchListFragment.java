package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.GenericListAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.model.SearchListModel;
import com.sollalix.zhuishushenqi.huawei.ui.ugcbook.UGCDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The book-list tab of the search screen: the users' book lists that hold the keyword.
 */
public class SearchListFragment extends SearchResultFragment implements AdapterView.OnItemClickListener {
    BookListAdapter adapter;

    public static SearchListFragment newInstance() {
        return new SearchListFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (this.adapter == null) {
            this.adapter = new BookListAdapter(inflater);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.listView.setOnItemClickListener(this);
        return view;
    }

    /**
     * A book list opens its details.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - this.listView.getHeaderViewsCount();
        if (index >= 0 && index < this.adapter.getCount()) {
            startActivity(UGCDetailActivity.createIntent(getActivity(), this.adapter.getItem(index).get_id()));
        }
    }

    /**
     * The book lists of the page asked for last for keyword (SearchListHandler).
     */
    void handleBookLists(String keyword, List<SearchListModel.BookList> bookLists) {
        onPageLoaded(keyword, bookLists);
    }

    @Override
    protected ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    protected PullToRefreshBase.OnRefreshListener<ListView> createRefreshListener() {
        return new SearchListRefreshListener(this);
    }

    @Override
    protected void requestPage(int start) {
        ApiClient.getApi().searchBookLists(this.keyword, start, PAGE_SIZE, new SearchListHandler(this));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void showItems(List<?> items, boolean append) {
        List<SearchListModel.BookList> bookLists = new ArrayList<SearchListModel.BookList>();
        if (append) {
            bookLists.addAll(this.adapter.getItems());
        }
        bookLists.addAll((List<SearchListModel.BookList>) items);
        this.adapter.setItems(bookLists);
    }

    /**
     * A book list's title, maker and number of books.
     */
    static final class BookListAdapter extends GenericListAdapter<SearchListModel.BookList> {
        private final LayoutInflater inflater;

        BookListAdapter(LayoutInflater inflater) {
            this.inflater = inflater;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : this.inflater.inflate(R.layout.list_item_search_book_list, parent, false);
            SearchListModel.BookList bookList = getItem(position);
            ((TextView) view.findViewById(R.id.search_book_list_title)).setText(bookList.getTitle());
            ((TextView) view.findViewById(R.id.search_book_list_info)).setText(
                    view.getResources().getString(R.string.search_book_list_info, bookList.getAuthor(), bookList.getBookCount()));
            return view;
        }
    }
}
