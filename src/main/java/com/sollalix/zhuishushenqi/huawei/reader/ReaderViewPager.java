package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the paged mode: the support library's ViewPager, turning pages sideways.
 */
public class ReaderViewPager extends ViewPager {
    public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    }

    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
