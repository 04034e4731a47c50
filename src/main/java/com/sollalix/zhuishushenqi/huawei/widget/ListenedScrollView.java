package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener when it was scrolled to the bottom of its content.
 */
public class ListenedScrollView extends ScrollView {
    private OnScrollToBottomListener listener;

    public interface OnScrollToBottomListener {
        void onScrollToBottom();
    }

    public ListenedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollToBottomListener(OnScrollToBottomListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        if (this.listener != null && getChildCount() > 0 && getChildAt(0).getBottom() <= top + getHeight()) {
            this.listener.onScrollToBottom();
        }
    }
}
