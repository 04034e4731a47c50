package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;

/**
 * The chapter read on its source's web page (WebPageFragment), under ReaderWebActionBar: back,
 * the read mode (back to the reader's pages, or the page in the browser), the book's community
 * and the page's address, which opens the page in the browser.
 */
public class ReaderWebActivity extends BaseActivity {
    ReaderWebActionBar actionBar;
    private String bookId;
    private String url;

    public static Intent createIntent(Context context, String bookId, String title, String url) {
        return new IntentBuilder().setTarget(context, ReaderWebActivity.class).putString("bookId", bookId)
                .putString("title", title).putString("url", url).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_web);
        this.bookId = getIntent().getStringExtra("bookId");
        this.url = getIntent().getStringExtra("url");
        this.actionBar = (ReaderWebActionBar) findViewById(R.id.reader_web_action_bar);
        this.actionBar.setTitle(getIntent().getStringExtra("title"));
        this.actionBar.setChapterLink(this.url);
        this.actionBar.setOnBtnClickListener(new WebActivityMenuListener(this));
        getSupportFragmentManager().beginTransaction().replace(R.id.reader_web_content, WebPageFragment.newInstance(this.url)).commit();
    }

    /** Back to the reader's pages, or the page in the browser (the box ticked). */
    void showReadMode() {
        View view = getLayoutInflater().inflate(R.layout.reader_web_option, null);
        new android.app.AlertDialog.Builder(this).setTitle(R.string.reader_web_read_mode).setView(view)
                .setPositiveButton(R.string.reader_web_ok, new WebOptionDialogClickListener(this, view)).show();
    }

    void loadTopic() {
        startActivity(BookPostTabActivity.buildIntent(this, this.bookId, getIntent().getStringExtra("title"), true));
    }

    /** The page in the device's browser. */
    static void openChapterLink(ReaderWebActivity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.url)));
    }

    /** Back to the reader's pages. */
    static void confirmChapterLink(ReaderWebActivity activity) {
        activity.finish();
    }
}
