package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A section that shows its first child (a spinner) until what it waits for has loaded.
 */
public class LoadingContainer extends FrameLayout {
    public LoadingContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void hideLoading() {
        getChildAt(0).setVisibility(View.GONE);
    }
}
