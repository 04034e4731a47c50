package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.SearchSelectEvent;
import com.sollalix.zhuishushenqi.huawei.model.AddBookItem;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.task.ProgressTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the book an answer cites: one of the shelf's, or one found by a search
 * (AddBookSearchActivity, which posts SearchSelectEvent). The book comes back to the answer
 * editor as "bookItem" with result 88.
 */
public class AddBookActivity extends BaseActivity {
    List<BookReadRecord> bookRecords;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_book);
        EventBus.getInstance().register(this);
        this.bookRecords = BookReadRecord.getAllOnShelf();
        List<String> titles = new ArrayList<String>();
        for (BookReadRecord record : this.bookRecords) {
            titles.add(record.getTitle());
        }
        ListView list = (ListView) findViewById(R.id.add_book_list);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener(new BookItemClickListener(this));
        findViewById(R.id.add_book_search).setOnClickListener(new OpenSearchClickListener(this));
        findViewById(R.id.add_book_close).setOnClickListener(new AddBookCloseListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Subscribe
    public void onSearchSelect(SearchSelectEvent event) {
        new BookInfoTask(this, R.string.get_book_info, event.getBookId()).start(event.getBookId());
    }

    /**
     * Fetches the book, then hands it back and closes.
     */
    final class BookInfoTask extends ProgressTask<String, BookInfo> {

        BookInfoTask(Activity activity, int messageResId, String bookId) {
            super(activity, messageResId);
        }

        @Override
        public BookInfo loadInBackground(String... params) {
            try {
                return ApiClient.getApi().getBookInfo(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        public void onResult(BookInfo info) {
            if (info == null || info.getId() == null) {
                ActivityStack.showToast(AddBookActivity.this, getString(R.string.book_info_load_failed));
                return;
            }
            setResult(88, new Intent().putExtra("bookItem", new AddBookItem(info)));
            finish();
        }
    }
}
