package com.sollalix.zhuishushenqi.huawei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A corner tag's text, turned 45 degrees (the charge plans' bonus).
 */
public class RotateTextView extends TextView {
    public RotateTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRotation(45);
    }
}
