package com.sollalix.zhuishushenqi.huawei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A list of items side by side (the reading voices), scrolled across; a tap on an item is its click.
 */
@SuppressWarnings("deprecation")
public class HorizontalListView extends Gallery {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
