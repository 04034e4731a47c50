/*
 * Handles taps on rows of the shelf list. In edit mode a tap toggles the row's selection.
 * Otherwise the action depends on the shelf type: audiobooks, adverts, feed, books and local txt
 * files each have their own branch. Several branches update stored read state and refresh the
 * adapter or reload shelves.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.db.BookFile;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.ToggleEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.model.Advert;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;
import com.sollalix.zhuishushenqi.huawei.reader.txt.ReaderTxtActivity;
import com.sollalix.zhuishushenqi.huawei.ui.feed.FeedIntroActivity;
import com.sollalix.zhuishushenqi.huawei.ui.feed.FeedListActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.BookReadHelper;

import java.io.File;

final class ShelfItemClickListener implements AdapterView.OnItemClickListener {

    private HomeShelfFragment shelfFragment;

    ShelfItemClickListener(HomeShelfFragment shelfFragment) {
        this.shelfFragment = shelfFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookShelf shelf = shelfFragment.getShelf(position);
        // getShelf can return null for a position with no shelf; such taps do nothing.
        if (shelf == null)
            return;
        if (shelfFragment.adapter.isEditing()) {
            // List positions include header views, so the header count is subtracted. For example,
            // position 3 with one header toggles adapter index 2.
            shelfFragment.adapter.toggleSelection(position - shelfFragment.listView.getHeaderViewsCount());
            return;
        }
        switch (shelf.getType()) {
            case 4: // audiobook
                AudioRecord record = shelf.getAlbum();
                // The stored record is flagged read only when it still shows an update, which
                // avoids a needless write.
                if (!record.isUpdateReaded()) {
                    AudioRecord.updateRecordRead(record.getBookId(), true);
                }
                AudioRecord.updateLastRead(record.getBookId());
                // Shelves are reloaded before the audiobook is opened, so the cleared update flag
                // and new read time show on return.
                shelfFragment.loadShelves(false);
                shelfFragment.openAudioBook(record);
                break;
            case 1: // advert
                Advert advert = shelf.getAdvert();
                advert.processClick(view);
                // The advert is marked read and the adapter refreshed only on the first click.
                if (!advert.isRead()) {
                    shelfFragment.markAdvertRead(advert);
                    shelfFragment.adapter.notifyDataSetChanged();
                }
                break;
            case 3: // feed
                Intent intent;
                // FeedIntroActivity is chosen when the helper check on the "feed_intro" key
                // returns true; otherwise FeedListActivity.
                if (com.arcsoft.hpay100.b.c.j(shelfFragment.getActivity(), "feed_intro")) {
                    intent = new Intent(shelfFragment.getActivity(), FeedIntroActivity.class);
                } else {
                    intent = new Intent(shelfFragment.getActivity(), FeedListActivity.class);
                }
                shelfFragment.startActivity(intent);
                break;
            case 0: // book
                BookReadRecord bookRecord = shelf.getBookRecord();
                if (bookRecord == null)
                    return;
                // The book is opened before the unread flag is cleared, saved and redrawn.
                new BookReadHelper(shelfFragment.getActivity()).openRecord(bookRecord);
                if (bookRecord.isUnread()) {
                    bookRecord.setUnread(false);
                    bookRecord.save();
                    shelfFragment.adapter.notifyDataSetChanged();
                }
                if (bookRecord.isRecommended())
                    com.umeng.a.b_2.a(shelfFragment.getActivity(), "book_recommend_read_click", bookRecord.getTitle());
                break;
            case 2: // local txt file
                BookFile txt = shelf.getTxt();
                // Existence is checked on getFilePath, while the reader receives getPathAndName as
                // the "file_name" extra.
                if (new File(txt.getFilePath()).exists()) {
                    String path = txt.getPathAndName();
                    Intent txtIntent = new Intent(shelfFragment.getActivity(), ReaderTxtActivity.class);
                    txtIntent.putExtra("file_name", path);
                    shelfFragment.startActivity(txtIntent);
                } else {
                    // If the file is gone, the txt entry is deleted and a ToggleEvent is posted so
                    // listeners can refresh.
                    ActivityStack.showToast(shelfFragment.getActivity(), "");
                    TxtFileObject.delete(txt);
                    EventBus.getInstance().post(new ToggleEvent());
                }
                break;
            default:
                break;
        }
    }

}
