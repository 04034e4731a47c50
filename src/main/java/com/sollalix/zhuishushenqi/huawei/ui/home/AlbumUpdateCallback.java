/*
 * Checks the audiobook albums on the shelf against a batch of album data and marks the ones with
 * newer content as updated. The fragment passes this callback to a batch album request. On success
 * it first ends the fragment's refresh. It then compares each type-4 shelf record with every
 * returned album, and saves the newer timestamp and the unread flag through AudioRecord. The shelf
 * list is reloaded once, and only if at least one record changed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.util.Log;

import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;

import java.util.List;

final class AlbumUpdateCallback implements IDataCallBack {

    private HomeShelfFragment shelfFragment;

    AlbumUpdateCallback(HomeShelfFragment shelfFragment) {
        this.shelfFragment = shelfFragment;
    }

    @Override
    public final void onSuccess(Object object) {
        BatchAlbumList dataList = (BatchAlbumList) object;
        // The refresh is finished before the null-adapter check, so the indicator stops even when
        // there is no list to update.
        shelfFragment.finishRefresh();
        if (shelfFragment.adapter == null) {
            return;
        }
        List<BookShelf> shelves = shelfFragment.adapter.getShelves();
        List<Album> albums = dataList.getAlbums();
        boolean updated = false;
        for (BookShelf shelf : shelves) {
            // Type 4 is an audiobook album
            if (shelf.getType() == 4) {
                for (Album album : albums) {
                    // Book ids with this prefix are skipped before Long.parseLong is applied to
                    // the id.
                    if (!shelf.getAlbum().getBookId().startsWith("AUDIOBOOK_TAG_KUWO")) {
                        if (album.getId() == Long.parseLong(shelf.getAlbum().getBookId())) {
                            // For example, a stored lastUpdate of 1000 and an album updatedAt of
                            // 1500 mark the record unread. The value then stored is the last
                            // track's updatedAt, not the album's.
                            if (album.getUpdatedAt() > shelf.getAlbum().getLastUpdate()) {
                                shelf.getAlbum().setUpdateReaded(false);
                                shelf.getAlbum().setLastUpdate(album.getLastUptrack().getUpdatedAt());
                                AudioRecord.updateLastTime(shelf.getAlbum().getBookId(), shelf.getAlbum().getLastUpdate());
                                AudioRecord.updateRecordRead(shelf.getAlbum().getBookId(), false);
                                updated = true;
                            }
                        }
                    }
                }
            }
        }
        // The reload is deferred until after both loops so that several changed albums cause only
        // one reload.
        if (updated) {
            shelfFragment.loadShelves(false);
        }
    }

    @Override
    public final void onError(int code, String message) {
        Log.e(HomeShelfFragment.TAG, message);
    }

}
