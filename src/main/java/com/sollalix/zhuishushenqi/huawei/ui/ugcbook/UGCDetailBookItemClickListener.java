/*
 * Opens BookInfoActivity for the book in a tapped row of the detail activity's list, passing the
 * book's id as the "book_id" extra.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.UGCBookDetail;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;

final class UGCDetailBookItemClickListener implements AdapterView.OnItemClickListener {
    private UGCDetailActivity activity;

    UGCDetailBookItemClickListener(UGCDetailActivity activity) {
        this.activity = activity;
    }

    public final void onItemClick(AdapterView<?> view, View v, int pos, long id) {
        UGCBookDetail.UGCBookContainer container;

        // List positions count header views, so they are subtracted to get an adapter index. With
        // one header, a tap at position 3 reads adapter item 2; a tap on the header gives -1 and
        // fails the range check.
        pos -= this.activity.listView.getHeaderViewsCount();
        if (pos >= 0 && pos < this.activity.adapter.getCount()) {
            container = (UGCBookDetail.UGCBookContainer) this.activity.adapter.getItem(pos);
            // A row whose container or book is null opens nothing.
            if (container != null && container.getBook() != null) {
                Intent intent = new Intent(this.activity, BookInfoActivity.class);
                intent.putExtra("book_id", container.getBook().get_id());
                this.activity.startActivity(intent);
            }
        }
    }
}
