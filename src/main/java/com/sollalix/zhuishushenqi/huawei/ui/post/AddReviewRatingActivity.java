package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RatingBar;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * Writing a review, second step: the book's rating, one to five stars (extra book_id).
 */
public class AddReviewRatingActivity extends BaseActivity {
    private RatingBar ratingBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_review_rating);
        setupTitleBar(R.string.add_review_title, getString(R.string.add_review_next), new AddReviewRatingCallback(this));
        this.ratingBar = (RatingBar) findViewById(R.id.add_review_rating);
    }

    /**
     * The review itself comes next.
     */
    void next() {
        int rating = (int) this.ratingBar.getRating();
        if (rating == 0) {
            ActivityStack.showToast(this, getString(R.string.add_review_rate_first));
            return;
        }
        startActivityForResult(new Intent(this, AddReviewContentActivity.class).putExtra("book_id", getIntent().getStringExtra("book_id"))
                .putExtra("rating", rating), AddReviewActivity.WRITE_REVIEW);
    }

    /**
     * The rating given is given up.
     */
    void discard() {
        this.ratingBar.setRating(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AddReviewActivity.WRITE_REVIEW && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (this.ratingBar.getRating() == 0) {
            super.onBackPressed();
            return;
        }
        uk.me.lewisdeane.ldialogs.f builder = new uk.me.lewisdeane.ldialogs.f(this);
        builder.e = getString(R.string.add_review_leave);
        builder.b(getString(R.string.add_post_stay), null);
        builder.a(getString(R.string.add_post_leave_confirm), new AddReviewRatingExitListener(this));
        builder.b();
    }
}
