package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ximalaya.ting.android.opensdk.model.album.Album;

/**
 * A tap on an album of a tag's list opens it in the player; the loading footer opens nothing.
 */
final class AudiobookAlbumClickListener implements AdapterView.OnItemClickListener {
    private AudiobookCategoryListActivity activity;

    AudiobookAlbumClickListener(AudiobookCategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getItemAtPosition(position);
        if (item instanceof Album) {
            AudiobookCategoryListActivity.openAlbum(this.activity, (Album) item);
        }
    }
}
