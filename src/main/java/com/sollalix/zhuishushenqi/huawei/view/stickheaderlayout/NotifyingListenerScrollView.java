package com.sollalix.zhuishushenqi.huawei.view.stickheaderlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that tells a listener each time it scrolls.
 */
public class NotifyingListenerScrollView extends ScrollView {
    private OnScrollChangedListener onScrollChangedListener;

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView scrollView, int x, int y, int oldx, int oldy);
    }

    public NotifyingListenerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.onScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (this.onScrollChangedListener != null) {
            this.onScrollChangedListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
