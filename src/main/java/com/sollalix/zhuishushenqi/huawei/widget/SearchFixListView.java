package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of search prompts.
 */
public class SearchFixListView extends ListView {
    public SearchFixListView(Context context) {
        super(context);
    }

    public SearchFixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
