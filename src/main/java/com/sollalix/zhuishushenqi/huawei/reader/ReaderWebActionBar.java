/*
 * Runs the reader's web-mode top bar: once inflation is done, onFinishInflate finds the title,
 * topic, topic-count, read-mode and chapter-link views. Clicks on topic, read mode, the chapter
 * link row and back all go to one WebActionBarClickListener built with this bar. notifyButtonClick
 * hands a button code to the listener set through setOnBtnClickListener and does nothing while
 * none is set.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.umeng.update.a_2;

public class ReaderWebActionBar extends RelativeLayout {
	private TextView titleView;
	private View topicView;
	private View topicCountView;
	private View readModeView;
	private TextView chapterUrlView;
	a_2 listener;

	// Forwards a button click to the registered listener, if any
	static void notifyButtonClick(ReaderWebActionBar bar, int which) {
		if (bar.listener != null) {
			bar.listener.a(which);
		}
	}

	public ReaderWebActionBar(Context paramContext) {
		super(paramContext);
	}

	public ReaderWebActionBar(Context paramContext,
			AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public ReaderWebActionBar(Context paramContext,
			AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	/**
	 * Child views from XML exist only from this point on, so setTitle and the other setters work
	 * only after inflation has finished.
	 */
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.titleView = ((TextView) findViewById(R.id.reader_oper_top_title));
		this.topicView = findViewById(R.id.reader_ab_topic);
		this.topicCountView = findViewById(R.id.reader_ab_topic_count);
		this.readModeView = findViewById(R.id.reader_ab_read_mode);
		this.chapterUrlView = ((TextView) findViewById(R.id.reader_ab_chapter_url));
		View backView = findViewById(R.id.reader_oper_back);
		WebActionBarClickListener listener = new WebActionBarClickListener(
				this);
		this.topicView.setOnClickListener(listener);
		this.readModeView.setOnClickListener(listener);
		findViewById(R.id.reader_ab_chapter_url_view).setOnClickListener(
				listener);
		backView.setOnClickListener(listener);
	}

	public void setOnBtnClickListener(a_2 listener) {
		this.listener = listener;
	}

	public void setTitle(String paramString) {
		this.titleView.setText(paramString);
	}

	public final void hideTopicCount(boolean paramBoolean) {
		// The count keeps its layout space.
		this.topicCountView.setVisibility(View.INVISIBLE);
	}

	public void setTopicCount(String paramString) {
	}

	/**
	 * A null or empty string hides the link row; any other text shows the row and displays that
	 * text.
	 */
	public void setChapterLink(String paramString) {
		if ((paramString == null) || ("".equals(paramString))) {
			setChapterLinkVisible(false);
			return;
		}

		setChapterLinkVisible(true);
		this.chapterUrlView.setText(paramString);
	}

	/**
	 * The whole clickable row is toggled, not just the text view, so its click target is hidden
	 * along with it.
	 */
	private void setChapterLinkVisible(boolean paramBoolean) {
		View urlView = findViewById(R.id.reader_ab_chapter_url_view);
		// A hidden row takes no space.
		urlView.setVisibility(paramBoolean ? View.VISIBLE : View.GONE);
	}

}
