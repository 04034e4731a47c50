package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The book's chapters kept on the device (the reader's cache), by the kept toc's titles; one
 * tapped is read from there.
 */
public class LocalChapterListActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private String bookId;
    private final List<Integer> indexes = new ArrayList<Integer>();

    public static Intent createIntent(Context context, String bookId, String title) {
        return new IntentBuilder().setTarget(context, LocalChapterListActivity.class).putString("bookId", bookId)
                .putString("title", title).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_chapters);
        setTitleBarRes(R.string.reader_res_local);
        this.bookId = getIntent().getStringExtra("bookId");
        Toc toc = (Toc) com.arcsoft.hpay100.b.c.l(AppConstants.cacheDir, "toc_" + this.bookId);
        List<String> titles = new ArrayList<String>();
        ChapterLink[] links = toc == null ? new ChapterLink[0] : toc.getChapters();
        for (int i = 0; i < links.length; i++) {
            if (new File(AppConstants.bookDir + File.separator + this.bookId, String.valueOf(i)).exists()) {
                this.indexes.add(i);
                titles.add(links[i].getTitle());
            }
        }
        ListView list = (ListView) findViewById(R.id.local_chapter_list);
        list.setEmptyView(findViewById(R.id.local_chapter_empty));
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.reader_option_choice, titles));
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BookReadRecord record = BookReadRecord.get(this.bookId);
        if (record != null) {
            record.setReadPosition(this.indexes.get(position), 0);
            record.save();
        }
        startActivity(ReaderActivity.createIntent(this, this.bookId, getIntent().getStringExtra("title"), null, null, false,
                false, false, false, false, null));
        finish();
    }
}
