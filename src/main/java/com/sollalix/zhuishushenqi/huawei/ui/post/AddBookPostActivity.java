package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.content.Context;
import android.content.Intent;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.TitleEvent;
import com.sollalix.zhuishushenqi.huawei.model.PostPublish;

import java.io.IOException;

/**
 * Writing a post in a book's community (extras BOOK_ID, BOOK_TITLE): as a block's post, with its
 * photos, but no vote; the community's posts show it once it is published.
 */
public class AddBookPostActivity extends AddVoteActivity {

    public static Intent createIntent(Context context, String bookId, String bookTitle) {
        Intent intent = new Intent(context, AddBookPostActivity.class);
        intent.putExtra("BOOK_ID", bookId);
        intent.putExtra("BOOK_TITLE", bookTitle);
        return intent;
    }

    @Override
    boolean offersVote() {
        return false;
    }

    @Override
    PostPublish send(String token, String title, String content, String votes) throws IOException {
        PostPublish result = ApiClient.getApi().publishPost(token, title, content, "book", getIntent().getStringExtra("BOOK_ID"), null);
        if (result != null && result.isOk()) {
            EventBus.getInstance().post(new TitleEvent("book"));
        }
        return result;
    }
}
