package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookResultAdapter;
import com.sollalix.zhuishushenqi.huawei.model.RelateBookRoot;
import com.sollalix.zhuishushenqi.huawei.reader.RelateBookLoader;

import java.util.Arrays;

/**
 * The books related to a book (RelateBookLoader), from its end page; one tapped opens its details.
 */
public class RelateBookListActivity extends BaseActivity implements RelateBookLoader.RelateBookCallback, AdapterView.OnItemClickListener {
    private BookResultAdapter adapter;

    /** bookIds: the related books' ids when they are known already (null: asked for). */
    public static Intent createIntent(Context context, String[] bookIds, String title, String bookId) {
        return new IntentBuilder().setTarget(context, RelateBookListActivity.class).putString("title", title)
                .putString("book_id", bookId).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setActionBarTitle(getIntent().getStringExtra("title"));
        findViewById(R.id.content_empty_text).setVisibility(View.GONE);
        findViewById(R.id.content_load_error).setVisibility(View.GONE);
        this.adapter = new BookResultAdapter(getLayoutInflater());
        ListView list = (ListView) findViewById(R.id.content_list);
        list.setAdapter(this.adapter);
        list.setOnItemClickListener(this);
        new RelateBookLoader(this, this).loadRelated(getIntent().getStringExtra("book_id"));
    }

    @Override
    public void onRelateLoaded(RelateBookRoot root, String[] bookIds) {
        findViewById(R.id.content_loading_pb).setVisibility(View.GONE);
        if (root == null || !root.isOk() || root.getBooks() == null) {
            findViewById(R.id.content_load_error).setVisibility(View.VISIBLE);
        } else {
            this.adapter.setData(Arrays.asList(root.getBooks()));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        startActivity(BookInfoActivity.createIntent(this, this.adapter.getBook(position).getId()));
    }
}
