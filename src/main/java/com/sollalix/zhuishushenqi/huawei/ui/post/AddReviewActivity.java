package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Writing a review of a book (a later issue brings the screen).
 */
public class AddReviewActivity extends BaseActivity {

    public static Intent createIntent(Context context, String bookId) {
        Intent intent = new Intent(context, AddReviewActivity.class);
        intent.putExtra("book_id", bookId);
        return intent;
    }
}
