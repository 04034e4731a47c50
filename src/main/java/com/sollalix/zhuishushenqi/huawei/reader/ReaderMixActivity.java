package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.TocSource;
import com.sollalix.zhuishushenqi.huawei.model.TocSourceRoot;
import com.sollalix.zhuishushenqi.huawei.task.TocSourceTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

/**
 * The reader's source switch (换源): the mixed source (the chapters gathered over the book's
 * sources), the official source, which sells the chapters (with the offer of the monthly plan
 * to a reader without it), and the book's other sources (ReaderResActivity). The source picked
 * is kept in the book's record and the reader reads from it.
 */
public class ReaderMixActivity extends BaseActivity {
    private static final String EXTRA_BOOK_ID = "bookId";
    private static final String EXTRA_TITLE = "title";

    String bookId;
    /** "mix", "official" or "other": where the book is read from now. */
    String currentSource;
    /** The mixed toc can be read. */
    boolean mixSourceValid;
    /** The official source's toc. */
    TocSource selectedToc;
    TextView monthlyPayHint;

    public static Intent createIntent(Context context, String bookId, String title) {
        return new IntentBuilder().setTarget(context, ReaderMixActivity.class).putString(EXTRA_BOOK_ID, bookId)
                .putString(EXTRA_TITLE, title).getIntent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reader_mix);
        setTitleBarRes(R.string.reader_menu_source);
        this.bookId = getIntent().getStringExtra(EXTRA_BOOK_ID);
        BookReadRecord record = BookReadRecord.get(this.bookId);
        int mode = record == null ? 5 : record.getReadMode();
        this.currentSource = mode == 5 ? "mix" : mode == 9 ? "official" : "other";
        findViewById(R.id.reader_mix_source).setOnClickListener(new MixSourceClickListener(this));
        findViewById(R.id.reader_mix_other).setOnClickListener(new OtherSourcesClickListener());
        this.monthlyPayHint = (TextView) findViewById(R.id.reader_mix_monthly);
        this.monthlyPayHint.setOnClickListener(new MonthlyPayClickListener(this));
        new SourcesTask().start(new String[] {this.bookId});
    }

    /** The reader reads from the toc now (its mode is already kept in the book's record). */
    void switchToc(String tocId) {
        BookReadRecord record = BookReadRecord.get(this.bookId);
        if (record != null) {
            record.setTocId(tocId);
            record.setReadPosition(0, 0);
            record.save();
        }
    }

    final class OtherSourcesClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            startActivity(ReaderResActivity.createIntent(ReaderMixActivity.this, bookId, getIntent().getStringExtra(EXTRA_TITLE)));
            finish();
        }
    }

    /** The book's sources: the official one is offered when the book has one. */
    final class SourcesTask extends TocSourceTask {
        SourcesTask() {
            super(ReaderMixActivity.this, false);
        }

        @Override
        protected void onTocLoaded(TocSourceRoot root) {
            mixSourceValid = root.isOk();
            for (TocSource source : root.getSources()) {
                if ("official".equals(source.getSource())) {
                    selectedToc = source;
                    TextView official = (TextView) findViewById(R.id.reader_mix_official);
                    official.setText(getString(R.string.reader_mix_official, source.getLastChapter()));
                    official.setVisibility(View.VISIBLE);
                    official.setOnClickListener(new SourceSwitchClickListener(ReaderMixActivity.this, "official"));
                    if (!UserSession.isVipUser(ReaderMixActivity.this)) {
                        monthlyPayHint.setText("成为包月用户，免费阅读本书>");
                        monthlyPayHint.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
