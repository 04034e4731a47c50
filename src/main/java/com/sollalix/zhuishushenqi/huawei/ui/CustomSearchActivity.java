package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookResultAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.SearchSelectEvent;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.AddBookActivity;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.IOException;
import java.util.List;

/**
 * The advanced search of a book to cite: the words searched ("AddBookKey") stand in a field and
 * are searched; the title bar's 搜索 (CustomSearchCallbackListener) searches the field's words
 * again. A book tapped is cited as one picked in AddBookSearchActivity (SearchSelectEvent), and
 * the searches close back to the book picker.
 */
public class CustomSearchActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    EditText wordsInput;
    View emptyView;
    BookResultAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_search);
        initTitleWithAction(getString(R.string.search_custom), getString(R.string.home_search), new CustomSearchCallbackListener(this));
        this.wordsInput = (EditText) findViewById(R.id.custom_search_input);
        this.wordsInput.setText(getIntent().getStringExtra("AddBookKey"));
        this.emptyView = findViewById(R.id.custom_search_empty);
        ListView list = (ListView) findViewById(R.id.search_list);
        this.adapter = new BookResultAdapter(LayoutInflater.from(this));
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
        search();
    }

    /**
     * The title bar's search.
     */
    static void access$3600(CustomSearchActivity activity) {
        activity.search();
    }

    private void search() {
        new SearchTask().start(this.wordsInput.getText().toString().trim());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventBus.getInstance().post(new SearchSelectEvent(this.adapter.getItem(position).getId()));
        ActivityStack.getInstance().finishUntil(AddBookActivity.class);
    }

    /**
     * The books whose title or author holds the words; a failure is told.
     */
    final class SearchTask extends BaseAsyncTask<String, Void, List<BookSummary>> {
        @Override
        protected List<BookSummary> doInBackground(String... params) {
            try {
                return ApiClient.getApi().searchBooks(params[0], 0, 20);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<BookSummary> books) {
            if (books == null) {
                ActivityStack.showToastRes(CustomSearchActivity.this, R.string.search_failed);
                return;
            }
            adapter.setData(books);
            emptyView.setVisibility(books.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
