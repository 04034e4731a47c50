package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

/**
 * A book cover or icon loaded from its URL (setImageUrl), with a placeholder until it is there.
 */
public class CoverView extends SmartImageView {
    public CoverView(Context context) {
        super(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
