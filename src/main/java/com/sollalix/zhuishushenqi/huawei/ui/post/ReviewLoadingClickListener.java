/*
 * Footer tap handler for ReviewActivity comments. The TextView passed in is the footer label, and
 * it shows the loading text while loadComments(false) runs, the same flag the scroll listener
 * passes.
 */
package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

final class ReviewLoadingClickListener implements View.OnClickListener {
    private ReviewActivity activity;
    private TextView textView;

    ReviewLoadingClickListener(ReviewActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // The spinner and the loading text are shown before loadComments starts
        // the load.
        activity.footerView.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
        this.textView.setText("加载中...");
        this.activity.loadComments(false);
    }
}
