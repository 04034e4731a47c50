package com.sollalix.zhuishushenqi.huawei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/** A seek bar standing upright: its start at the bottom, dragged up and down. */
public class VerticalSeekBar extends SeekBar {
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || event.getAction() == MotionEvent.ACTION_CANCEL) {
            return false;
        }
        int progress = getMax() - (int) (getMax() * event.getY() / Math.max(1, getHeight()));
        setProgress(Math.max(0, Math.min(getMax(), progress)));
        onSizeChanged(getWidth(), getHeight(), 0, 0);
        return true;
    }
}
