package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The reader's page pager (the reader's issue brings it): here only the page-change callback
 * that the audiobook categories' pager also hears.
 */
public class ReaderViewPager extends ViewPager {
    public ReaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PageChangeCallback {
        void onPageSelected(int position);
    }
}
