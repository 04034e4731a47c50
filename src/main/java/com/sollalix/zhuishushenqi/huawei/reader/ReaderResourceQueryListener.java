/*
 * Holds a query string fixed at construction and passes it to the fragment's queryResource on
 * every click.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderResourceQueryListener implements View.OnClickListener {
    private ReaderResourceFragment fragment;
    private String query;

    ReaderResourceQueryListener(ReaderResourceFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public final void onClick(View v) {
        fragment.queryResource(query);
    }
}
