package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

/**
 * Writing a post in a book's community (a later issue brings the screen).
 */
public class AddBookPostActivity extends BaseActivity {

    public static Intent createIntent(Context context, String bookId, String bookTitle) {
        Intent intent = new Intent(context, AddBookPostActivity.class);
        intent.putExtra("BOOK_ID", bookId);
        intent.putExtra("BOOK_TITLE", bookTitle);
        return intent;
    }

    public static Intent createBlockIntent(Context context, String block, String blockTitle) {
        Intent intent = new Intent(context, AddBookPostActivity.class);
        intent.putExtra("post_block", block);
        intent.putExtra("post_block_title", blockTitle);
        return intent;
    }
}
