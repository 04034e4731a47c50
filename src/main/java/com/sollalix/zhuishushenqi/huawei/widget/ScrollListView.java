package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sollalix.zhuishushenqi.huawei.view.MonthListView;

/**
 * A list as tall as all its rows, inside a page that scrolls as a whole (the tips).
 */
public class ScrollListView extends MonthListView {
    public ScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
