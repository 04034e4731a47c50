/*
 * Displays an image cropped to a circle whose diameter is the view's layout width. The constructor
 * reads that width once. createDisplayer then rounds loaded bitmaps with a radius of half the
 * diameter, and drawCircleMask draws a faint circle of the same size. URL loads always use the
 * avatar placeholder, and URI loads decode a local file path.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.AttributeSet;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;

@NBSInstrumented
public class CircularSmartImageView extends CornerImageView {
    private final int diameter;

    public CircularSmartImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Reads android:layout_width as pixels, with -1 as the default when it is missing; a 48px
        // width gives a radius of 24.
        this.diameter = context.obtainStyledAttributes(attributeSet, new int[]{android.R.attr.layout_width}).getDimensionPixelSize(0, -1);
        context.obtainStyledAttributes(attributeSet, R.styleable.CircularSmartImageView).recycle();
    }

    @Override
    protected final com.nostra13.universalimageloader.core.display.BitmapDisplayer createDisplayer() {
        return new com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer(this.diameter / 2);
    }

    @Override
    protected final void drawCircleMask(Canvas canvas) {
        Paint paint = new Paint(basePaint);
        // An alpha of 34 out of 255 keeps the mask mostly transparent over the image.
        paint.setAlpha(34);
        paint.setAntiAlias(true);
        canvas.drawCircle(this.diameter / 2, this.diameter / 2, this.diameter / 2, paint);
    }

    @Override
    public void setImageUrl(String str, int i) {
        // The caller's placeholder argument is ignored in favour of the avatar drawable.
        super.setImageUrl(str, R.drawable.avatar_default);
    }

    @Override
    public void setImageURI(Uri uri) {
        try {
            // Any failure while decoding or converting is caught and printed, leaving the current
            // image unchanged.
            setImageBitmap(com.arcsoft.hpay100.b.c.a(NBSBitmapFactoryInstrumentation.decodeFile(uri.getPath())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
