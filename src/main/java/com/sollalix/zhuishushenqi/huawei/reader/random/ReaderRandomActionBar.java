/*
 * Action bar for the random reader. After inflation it fills its parent below a top margin equal
 * to the status bar height, keeps the title view and wires the back view to an
 * ActionBarClickListener. Clicks reach the listener set through setOnBtnClickListener by way of
 * the static dispatchClick, which does nothing while no listener is set.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

public class ReaderRandomActionBar extends RelativeLayout {

	private TextView titleView;

	com.umeng.update.a_2 listener;

	/**
	 * 分发按钮点击
	 */
	static void dispatchClick(ReaderRandomActionBar bar, int id) {
		if (bar.listener != null) {
			bar.listener.a(id);
		}
	}

	public ReaderRandomActionBar(Context context) {
		super(context);
	}

	public ReaderRandomActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ReaderRandomActionBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onFinishInflate() {
		super.onFinishInflate();
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		rl.setMargins(0, UserSession.getStatusBarHeight(getContext()), 0, 0);
		setLayoutParams(rl);
		final View backView = findViewById(R.id.reader_random_ab_back);
		// setTitle uses the view found here, so calling it before onFinishInflate has run throws
		// NullPointerException.
		titleView = ((TextView) findViewById(R.id.reader_random_ab_title));
		backView.setOnClickListener(new ActionBarClickListener(this));
	}

	public void setOnBtnClickListener(com.umeng.update.a_2 listener) {
		this.listener = listener;
	}

	public void setTitle(String title) {
		this.titleView.setText(title);
	}
}
