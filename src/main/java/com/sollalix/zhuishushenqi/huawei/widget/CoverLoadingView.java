package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A picture from the image host (an avatar, a cover) that shows its default picture while it
 * loads.
 */
public class CoverLoadingView extends CoverView {
    public CoverLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
