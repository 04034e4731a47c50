package com.sollalix.zhuishushenqi.huawei.util.shelf;

import static org.junit.Assert.assertEquals;

import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BookShelfStoreTest {
    private final BookShelfStore store = new BookShelfStore(RuntimeEnvironment.getApplication());

    private static void shelve(String bookId, long readTime, long updated, boolean feeding) {
        BookInfo info = new BookInfo();
        info.setId(bookId);
        info.setUpdated(new Date(updated));
        BookReadRecord record = BookReadRecord.create(info);
        record.setReadTime(readTime);
        record.setFeeding(feeding);
        record.save();
    }

    private List<String> keys() {
        List<String> keys = new ArrayList<String>();
        for (BookShelf shelf : this.store.loadShelves()) {
            keys.add(shelf.getKey());
        }
        return keys;
    }

    @Test
    public void pinnedEntriesComeFirstThenTheMostRecent() {
        shelve("read-last", 3000L, 1000L, false);
        shelve("read-first", 1000L, 3000L, false);
        shelve("read-between", 2000L, 2000L, false);
        shelve("feeding", 2500L, 500L, true);
        assertEquals("[read-last, feed, read-between, read-first]", keys().toString());

        this.store.setTop(this.store.loadShelves().get(3), true);
        assertEquals("[read-first, read-last, feed, read-between]", keys().toString());

        this.store.setSortKey(BookShelfStore.SORT_BY_UPDATE);
        assertEquals("[read-first, read-between, read-last, feed]", keys().toString());
        assertEquals(4, this.store.countShelves());
    }
}
