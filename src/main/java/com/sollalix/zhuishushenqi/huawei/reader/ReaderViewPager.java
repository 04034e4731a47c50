package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the paged mode: the support library's ViewPager, turning pages sideways. While the
 * book is read aloud (read mode 2) reading aloud turns the pages, not a swipe.
 */
public class ReaderViewPager extends ViewPager {
    public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    }

    private int readMode;

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return this.readMode != 2 && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return this.readMode != 2 && super.onTouchEvent(event);
    }
}
