package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.AddReviewAdapter;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.util.List;

/**
 * Writing a review, first step: the book, picked from the shelf (extra book_id: already picked);
 * then its rating (AddReviewRatingActivity) and the review (AddReviewContentActivity).
 */
public class AddReviewActivity extends BaseActivity {
    static final int WRITE_REVIEW = 103;

    AddReviewAdapter bookAdapter;
    String bookId;

    public static Intent createIntent(Context context, String bookId) {
        Intent intent = new Intent(context, AddReviewActivity.class);
        intent.putExtra("book_id", bookId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review);
        setupTitleBar(R.string.add_review_title, getString(R.string.add_review_next), new AddReviewCallback(this));
        this.bookId = getIntent().getStringExtra("book_id");
        List<BookReadRecord> books = BookReadRecord.getAllOnShelf();
        this.bookAdapter = new AddReviewAdapter(getLayoutInflater());
        this.bookAdapter.setItems(books);
        for (int i = 0; i < books.size(); i++) {
            if (books.get(i).getBookId().equals(this.bookId)) {
                this.bookAdapter.setSelectedPosition(i);
            }
        }
        ListView list = (ListView) findViewById(R.id.add_review_books);
        list.setEmptyView(findViewById(R.id.add_review_empty));
        list.setAdapter(this.bookAdapter);
        list.setOnItemClickListener(new ReviewBookItemClickListener(this));
    }

    /**
     * The book's rating comes next.
     */
    void next() {
        if (this.bookId == null) {
            ActivityStack.showToast(this, getString(R.string.add_review_pick_book));
            return;
        }
        startActivityForResult(new Intent(this, AddReviewRatingActivity.class).putExtra("book_id", this.bookId), WRITE_REVIEW);
    }

    /**
     * The book picked is given up.
     */
    void discard() {
        this.bookId = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the review was published
        if (requestCode == WRITE_REVIEW && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.bookId == null) {
            super.onBackPressed();
            return;
        }
        uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
        builder.e = getString(R.string.add_review_leave);
        builder.b(getString(R.string.add_post_stay), null);
        builder.a(getString(R.string.add_post_leave_confirm), new AddReviewExitListener(this));
        builder.b();
    }
}
