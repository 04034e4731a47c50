package com.sollalix.zhuishushenqi.huawei.ui.post;

import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * Footer "load more" click on the post detail.
 */
final class PostDetailLoadingClickListener implements View.OnClickListener {
    private PostDetailActivity activity;
    private TextView textView;

    PostDetailLoadingClickListener(PostDetailActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // The spinner and the loading text are shown before the load starts.
        // The false flag separates this from the reload runnable, which passes true.
        activity.footerView.findViewById(R.id.pb_loading).setVisibility(View.VISIBLE);
        this.textView.setText("加载中...");
        this.activity.loadComments(false);
    }
}
