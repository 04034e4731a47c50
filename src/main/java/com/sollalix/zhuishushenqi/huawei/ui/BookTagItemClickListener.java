/*
 * Opens the book detail screen for a tapped row of the tag list, using the activity's books list
 * as the source.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.BookSummary;

final class BookTagItemClickListener implements AdapterView.OnItemClickListener {
    private BookTagListActivity activity;

    BookTagItemClickListener(BookTagListActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside books are ignored so get never throws; for example, a row tapped at
        // position books.size() does nothing.
        if ((position >= 0) && (position < this.activity.books.size())) {
            BookSummary summary = this.activity.books.get(position);
            BookTagListActivity.openBookInfo(this.activity, summary);
        }
    }
}
