/*
 * Opens the reader at the tapped table-of-contents entry. It maps the list row to an adapter
 * position, launches ReaderActivity for the book with that TocSummary's id, and marks the row as
 * selected in the adapter.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.TocSummary;

final class ReaderResourceItemClickListener implements AdapterView.OnItemClickListener {
    private ReaderResourceFragment fragment;

    ReaderResourceItemClickListener(ReaderResourceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        int headerCount = fragment.listView.getHeaderViewsCount();
        // header views are not part of the adapter
        int position = pos - headerCount;
        // A negative position means a header row was tapped, so nothing happens; with one header,
        // pos 3 maps to adapter item 2 and pos 0 is ignored.
        if (position >= 0) {
            TocSummary toc = (TocSummary) fragment.adapter.getItem(position);
            Intent intent = ReaderActivity.createIntent(fragment.getActivity(), fragment.bookId, fragment.bookTitle, toc.get_id(), null,
                    true, false, false, false, false, null);
            fragment.startActivity(intent);
            fragment.adapter.setSelectedPosition(position);
        }
    }
}
