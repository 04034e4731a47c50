package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

import java.util.List;

/**
 * Books a search found: cover, title, author and readers, short introduction.
 */
public class BookResultAdapter extends GenericListAdapter<BookSummary> {
    private final LayoutInflater inflater;

    public BookResultAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    public void setData(List<BookSummary> books) {
        setItems(books);
    }

    public BookSummary getBook(int position) {
        return getItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : this.inflater.inflate(R.layout.list_item_search_book, parent, false);
        BookSummary book = getItem(position);
        ((CoverView) view.findViewById(R.id.search_book_cover)).setImageUrl(book.getFullCover(), R.drawable.cover_default);
        ((TextView) view.findViewById(R.id.search_book_title)).setText(book.getTitle());
        ((TextView) view.findViewById(R.id.search_book_author)).setText(
                view.getResources().getString(R.string.search_book_author, book.getAuthor(), book.getLatelyFollower()));
        ((TextView) view.findViewById(R.id.search_book_intro)).setText(book.getShortIntro());
        return view;
    }
}
