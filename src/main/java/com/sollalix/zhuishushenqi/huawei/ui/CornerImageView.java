package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * A network image with rounded corners; in the night theme its mask is drawn in the same shape.
 */
public class CornerImageView extends SmartImageView {
    /** The night mask's paint. */
    protected final Paint basePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int cornerRadius;

    public CornerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.basePaint.setColor(this.maskColor);
        this.cornerRadius = Math.round(4 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected final BitmapDisplayer getDisplayer() {
        return createDisplayer();
    }

    protected BitmapDisplayer createDisplayer() {
        return new RoundedBitmapDisplayer(this.cornerRadius);
    }

    @Override
    protected final void drawMask(Canvas canvas) {
        drawCircleMask(canvas);
    }

    protected void drawCircleMask(Canvas canvas) {
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), this.cornerRadius, this.cornerRadius, this.basePaint);
    }
}
