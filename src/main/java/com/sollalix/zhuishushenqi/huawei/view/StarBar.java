package com.sollalix.zhuishushenqi.huawei.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars to rate with: a touch at a star sets the mark to it (whole stars with
 * setIntegerMark(true), else halves); the listener hears each change.
 */
public class StarBar extends View {
    private static final int STARS = 5;

    public interface RatingChangeListener {
        void onStarRatingChanged(float rating);
    }

    private final Paint filled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint empty = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int starSize;
    private float starMark;
    private boolean integerMark;
    private RatingChangeListener listener;

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.starSize = com.arcsoft.hpay100.b.c.a(context, 32.0F);
        this.filled.setColor(0xFFF9A825);
        this.empty.setColor(0xFFE0E0E0);
    }

    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setOnStarChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    public float getStarMark() {
        return this.starMark;
    }

    public void setStarMark(float mark) {
        float bounded = Math.max(0, Math.min(STARS, mark));
        this.starMark = this.integerMark ? (float) Math.ceil(bounded) : Math.round(bounded * 2) / 2f;
        invalidate();
        if (this.listener != null) {
            this.listener.onStarRatingChanged(this.starMark);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(this.starSize * STARS, widthMeasureSpec), resolveSize(this.starSize, heightMeasureSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            setStarMark(event.getX() / this.starSize);
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < STARS; i++) {
            Path path = star(i * this.starSize + this.starSize / 2f, this.starSize / 2f, this.starSize * 0.45f);
            canvas.drawPath(path, i + 1 <= this.starMark ? this.filled : this.empty);
            if (i < this.starMark && i + 1 > this.starMark) {
                canvas.save();
                canvas.clipRect(i * this.starSize, 0, i * this.starSize + (this.starMark - i) * this.starSize, this.starSize);
                canvas.drawPath(path, this.filled);
                canvas.restore();
            }
        }
    }

    private static Path star(float x, float y, float radius) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float r = i % 2 == 0 ? radius : radius * 0.4f;
            float px = x + (float) (r * Math.cos(angle));
            float py = y - (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(px, py);
            } else {
                path.lineTo(px, py);
            }
        }
        path.close();
        return path;
    }
}
