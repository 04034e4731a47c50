package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the tapped book of an author's books; from a search, the details know it.
 */
final class AuthorBookClickListener implements AdapterView.OnItemClickListener {
    private final AuthorBooksActivity activity;

    AuthorBookClickListener(AuthorBooksActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - this.activity.listView.getHeaderViewsCount();
        if (index >= 0 && index < this.activity.adapter.getCount()) {
            Intent intent = BookInfoActivity.createIntent(this.activity, this.activity.adapter.getBook(index).getId());
            intent.putExtra("fromInput", this.activity.fromSearch);
            this.activity.startActivity(intent);
        }
    }
}
