package com.sollalix.zhuishushenqi.huawei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * A ring around the avatar, drawn clockwise from the top as far as progress goes of max.
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int max = 100;
    private int progress;

    public ProgressView(Context context) {
        super(context);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        this.paint.setColor(getResources().getColor(R.color.user_info_exp_active));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = this.paint.getStrokeWidth() / 2;
        this.bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawArc(this.bounds, -90, 360f * this.progress / this.max, false, this.paint);
    }
}
