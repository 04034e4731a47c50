package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The top bar of the reader's menu: back, the book's title, its community (with the count of new
 * posts and a hint), the source switch, the chapter's web page, share, the book's details, tips,
 * feedback and read aloud, those of them the bar has (the TXT reader's fewer). Clicks go to the
 * listener as the buttons' view ids.
 */
public class ReaderActionBar extends LinearLayout {
    private static final int[] BUTTONS = {R.id.reader_oper_back, R.id.new_reader_ab_topic, R.id.reader_ab_read_mode,
            R.id.reader_ab_chapter_url_view, R.id.reader_ab_share_book, R.id.reader_ab_book_detail, R.id.read_page_reward,
            R.id.read_report_issue, R.id.reader_ab_tts};

    public ReaderActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBtnClickListener(com.umeng.update.a_2 listener) {
        for (int id : BUTTONS) {
            View button = findViewById(id);
            if (button != null) {
                button.setOnClickListener(new BarClickListener(listener));
            }
        }
    }

    /** The hint of the community entry (new posts since the last visit). */
    public void setTopicHintVisible(boolean visible) {
        findViewById(R.id.reader_ab_topic_count).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Passes a button's click on as its id. */
    static final class BarClickListener implements View.OnClickListener {
        private final com.umeng.update.a_2 listener;

        BarClickListener(com.umeng.update.a_2 listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            this.listener.a(view.getId());
        }
    }
}
