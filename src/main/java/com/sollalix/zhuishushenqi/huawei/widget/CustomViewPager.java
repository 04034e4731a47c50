package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager no taller than its maximum height.
 */
public class CustomViewPager extends ViewPager {
    private int maxHeight = Integer.MAX_VALUE >> 2;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Math.min(this.maxHeight, MeasureSpec.getSize(heightMeasureSpec)), MeasureSpec.AT_MOST));
    }
}
