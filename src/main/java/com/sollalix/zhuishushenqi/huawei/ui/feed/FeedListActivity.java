package com.sollalix.zhuishushenqi.huawei.ui.feed;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.home.HomeActivity;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.BookReadHelper;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The books in the feeding area: kept aside until they have grown by FAT_CHAPTERS chapters past
 * where reading stopped (the shelf's refresh brings their updates). A grown book goes back to the
 * shelf when it is opened; one still growing is read where it is.
 */
public class FeedListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    static final int FAT_CHAPTERS = 50;
    private FeedAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_list);
        setTitleBarRes(R.string.shelf_feed);
        this.adapter = new FeedAdapter();
        ListView list = (ListView) findViewById(R.id.feed_list);
        list.setEmptyView(findViewById(R.id.feed_empty));
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        List<BookReadRecord> feeding = new ArrayList<BookReadRecord>();
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            if (record.isFeeding()) {
                feeding.add(record);
            }
        }
        this.adapter.setData(feeding);
    }

    /**
     * The chapters after the one where reading stopped.
     */
    static int newChapters(BookReadRecord record) {
        return Math.max(0, record.getChaptersCount() - record.getChapterIndex() - 1);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookReadRecord record = (BookReadRecord) this.adapter.getItem(position);
        if (newChapters(record) >= FAT_CHAPTERS) {
            record.setFeeding(false);
            record.save();
            if (UserSession.isLoggedIn()) {
                HomeActivity.uploadBookShelf(UserSession.getToken());
            }
        }
        new BookReadHelper(this).openRecord(record);
    }

    final class FeedAdapter extends BaseListAdapter {
        FeedAdapter() {
            super(getLayoutInflater(), R.layout.list_item_feed);
        }

        @Override
        protected int[] getViewIds() {
            return new int[]{R.id.feed_item_title, R.id.feed_item_state};
        }

        @Override
        protected void bindView(int position, Object item) {
            BookReadRecord record = (BookReadRecord) item;
            int chapters = newChapters(record);
            setText(0, record.getTitle());
            setText(1, chapters >= FAT_CHAPTERS ? getString(R.string.feed_fat, chapters)
                    : getString(R.string.feed_lean, chapters, FAT_CHAPTERS - chapters));
        }
    }
}
