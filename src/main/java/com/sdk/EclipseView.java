/*
 * A TextView that draws its text as usual and then paints three #666666 dots of radius 3 over it.
 * The dots are centred horizontally and sit at y = h/2, h/2 + 10 and h/2 + 20. CoverView shows it
 * under a vertical title longer than 20 characters.
 */
package com.sdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class EclipseView extends TextView {

    public EclipseView(Context context) {
        super(context);
    }

    public EclipseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EclipseView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#666666"));
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 3, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2 + 10, 3, paint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2 + 20, 3, paint);
    }
}
