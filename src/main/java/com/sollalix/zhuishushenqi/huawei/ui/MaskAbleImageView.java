/*
 * An ImageView that, when c.a returns true for the customer_night_theme key, paints a dark mask
 * over its drawn image. initMaskColor runs once per constructor, so a theme change affects only
 * views created afterwards. onDraw first draws the image normally, then applies the mask unless
 * the color holds the -1 marker.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.R;

public class MaskAbleImageView extends ImageView {

    protected int maskColor;

    public MaskAbleImageView(Context context) {
        super(context);
        initMaskColor(context);
    }

    public MaskAbleImageView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        initMaskColor(context);
    }

    public MaskAbleImageView(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
        initMaskColor(context);
    }

    private void initMaskColor(Context context) {
        // -1 is the marker for "no mask" that onDraw checks for.
        if (c.a(context, "customer_night_theme", false))
            maskColor = getResources().getColor(R.color.drak_img_mask);
        else
            maskColor = -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (maskColor != -1)
            drawMask(canvas);
    }

    protected void drawMask(Canvas canvas) {
        // SRC_ATOP paints the color only over pixels that are already drawn, so transparent areas
        // of the image stay transparent.
        canvas.drawColor(maskColor, PorterDuff.Mode.SRC_ATOP);
    }
}
