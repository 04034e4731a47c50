package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A rating of 0 to 5 as five stars, that many of them filled.
 */
public class RatingView extends TextView {
    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setValue(int rating) {
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            stars.append(i <= rating ? '★' : '☆');
        }
        setText(stars);
    }
}
