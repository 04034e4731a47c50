package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The mark of a post's state: 精华 for a distilled post, 热门 for a hot one.
 */
public class PostFlag extends TextView {
    public PostFlag(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the mark of the state; false (nothing to show) for any other state.
     */
    public boolean applyState(String state) {
        if ("distillate".equals(state)) {
            setText("精华");
            return true;
        }
        if ("hot".equals(state)) {
            setText("热门");
            return true;
        }
        return false;
    }
}
