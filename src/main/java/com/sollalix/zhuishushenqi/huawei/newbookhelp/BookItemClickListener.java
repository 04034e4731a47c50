/*
 * Tapping a row in AddBookActivity's list starts a BookInfoTask for the book record at that
 * position.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.R;

final class BookItemClickListener implements AdapterView.OnItemClickListener {

    private AddBookActivity owner;
    
    BookItemClickListener(AddBookActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes bookRecords directly, with no header offset subtracted, so a header
        // row would shift every lookup by one. The same book id goes to the constructor and to
        // start.
        owner.new BookInfoTask(owner,R.string.get_book_info,owner.bookRecords.get(position).getBookId()).start(
                new String[]{owner.bookRecords.get(position).getBookId()});
    }
}
