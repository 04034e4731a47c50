/*
 * Loads more comments when the footer is tapped. It shows the footer's progress bar, changes the
 * footer text to "加载中..." and calls loadComments with false.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

final class GirlTopicLoadingClickListener implements View.OnClickListener {
	private GirlTopicActivity activity;
	private TextView textView;

	GirlTopicLoadingClickListener(GirlTopicActivity activity,
			TextView textView) {
		this.activity = activity;
		this.textView = textView;
	}

	@Override
	public final void onClick(View v) {
		activity.footerView.findViewById(R.id.pb_loading).setVisibility(
				View.VISIBLE);
		textView.setText("加载中...");
		GirlTopicActivity.loadComments(activity, false);
	}
}
