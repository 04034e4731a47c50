package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TabWidget;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * The tabs of a tab screen with an indicator under them that follows the pager as it scrolls.
 */
public class TabWidgetV2 extends TabWidget {
    private final Paint paint = new Paint();
    private int position;
    private int offsetPixels;

    public TabWidgetV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.paint.setColor(context.getResources().getColor(R.color.primary));
        setWillNotDraw(false);
    }

    /** The page shown and how far (pixels of the pager) it is scrolled towards the next one. */
    public void setSize(int position, int offsetPixels) {
        this.position = position;
        this.offsetPixels = offsetPixels;
        invalidate();
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (getTabCount() > 0) {
            int tabWidth = getWidth() / getTabCount();
            float left = this.position * tabWidth + this.offsetPixels / (float) getTabCount();
            canvas.drawRect(left, getHeight() - 4, left + tabWidth, getHeight(), this.paint);
        }
    }
}
