package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.widget.ScrollLoadListView;

/**
 * Scrolling to the end of a tag's list loads its next page under the loading footer.
 */
final class AudiobookLoadMoreListener implements ScrollLoadListView.OnLastItemListener {
    private AudiobookCategoryListActivity activity;

    AudiobookLoadMoreListener(AudiobookCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLastItem() {
        this.activity.footerView.setVisibility(View.VISIBLE);
        this.activity.loadAlbums();
    }
}
