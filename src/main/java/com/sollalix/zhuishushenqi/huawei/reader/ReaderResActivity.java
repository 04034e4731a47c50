package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * The book's other sources (ReaderResourceFragment): a source picked opens the reader on its toc.
 */
public class ReaderResActivity extends BaseActivity {
    private static final String EXTRA_BOOK_ID = "bookId";
    private static final String EXTRA_TITLE = "title";

    /** The book whose sources are listed. */
    String resource;

    public static Intent createIntent(Context context, String bookId, String title) {
        return new IntentBuilder().setTarget(context, ReaderResActivity.class).putString(EXTRA_BOOK_ID, bookId)
                .putString(EXTRA_TITLE, title).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_res);
        this.resource = getIntent().getStringExtra(EXTRA_BOOK_ID);
        findViewById(R.id.reader_res_close).setOnClickListener(new ReaderResCloseListener(this));
        findViewById(R.id.reader_res_refresh).setOnClickListener(new ReaderResLoadListener(this));
        load(this.resource);
    }

    /** The sources of the book, listed anew. */
    void load(String bookId) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.reader_res_content, ReaderResourceFragment.newInstance(bookId, getIntent().getStringExtra(EXTRA_TITLE)))
                .commitNow();
    }

    void retry() {
        load(this.resource);
    }
}
