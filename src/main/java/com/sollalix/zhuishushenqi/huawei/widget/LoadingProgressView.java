package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinner that is started and stopped; stopping tells the listener once it has ended.
 */
public class LoadingProgressView extends ProgressBar {
    public interface OnLoadingEndListener {
        void onLoadingEnd();
    }

    private boolean animating;

    public LoadingProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isAnimating() {
        return this.animating;
    }

    public void start() {
        this.animating = true;
    }

    public void stop(OnLoadingEndListener listener) {
        this.animating = false;
        listener.onLoadingEnd();
    }
}
