/*
 * Draws a reading footer straight onto a Canvas. The chapter name goes at the top, the page status
 * at bottom left and the time at bottom right, with a battery gauge just after the page status. On
 * its first call drawFooter caches the controller's BookView, its size and its horizontal margin.
 * Every call after that lays out from these cached values, from a text height taken from the
 * capital 'H', and from sizes in dp converted to pixels with the display density.
 */
package com.peltario.epubreader.render;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import com.sdk.EpubReaderManager;
import com.peltario.epubreader.view.BookView;
import com.peltario.epubreader.view.ReaderController;

public final class FooterPainter {
    private Paint paint;

    private RectF innerRect;
    private RectF outerRect;

    private Context context;
    private int viewHeight;
    private int viewWidth;

    /**
     * A value of -1 makes drawFooter measure the glyph height on every call; any other value is
     * used as the text height directly.
     */
    private int fixedTextHeight;

    private EpubReaderManager.ThemeMode theme;
    private int dayTextColor;
    private int nightTextColor;
    private float textSize;

    /**
     * Battery level as a fraction, for example a battery of 75 gives 0.75; it scales the width of
     * the gauge fill.
     */
    private float zoom;

    private int startX;

    private BookView bookView;

    public FooterPainter() {
    }

    {

        fixedTextHeight = -1;
        viewHeight = 0;
        viewWidth = 0;

        dayTextColor = Color.rgb(0, 0, 0);
        nightTextColor = Color.rgb(250, 250, 250);

        outerRect = new RectF();
        innerRect = new RectF();
    }

    public final void drawFooter(String chapterName, String pageStatus, String time, Canvas canvas, Context context, float textSize, float battery, EpubReaderManager.ThemeMode theme) {
        this.context = context;
        this.zoom = battery / 100.0F;
        this.textSize = textSize;
        this.theme = theme;
        // The view, its size and its margin are read only on the first call, so later calls reuse
        // these values even if the view has changed size.
        if (bookView == null) {
            bookView = ReaderController.getInstance().bookView;
            viewWidth = bookView.getWidth();
            viewHeight = bookView.getHeight();
            this.startX = ReaderController.getInstance().bookView.horizontalMargin;

        }

        float footerStandardLineWidth = dpToPx(this.context, 1.0F);
        float headerOrFooterTextMargin = dpToPx(this.context, 15.0F);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(this.textSize);
        if (this.theme == EpubReaderManager.ThemeMode.DayLight) {
            paint.setColor(dayTextColor);
        } else {
            paint.setColor(nightTextColor);
        }

        paint.setTextAlign(Paint.Align.LEFT);

        // Outer battery width is 20dp less one line width, for example 40 - 2 = 38px at density 2.
        float rectWidth = dpToPx(this.context, 20.0F) - footerStandardLineWidth;

        float textHeight;
        // The bounds of 'H' give the cap height, which both spaces the chapter name from the top
        // and sets the battery's height.
        if (fixedTextHeight == -1) {
            Rect bounds = new Rect();
            char[] bounds_text = new char[1];
            bounds_text[0] = 'H';
            paint.getTextBounds(bounds_text, 0, 1, bounds);
            textHeight = bounds.bottom - bounds.top;
        } else {
            textHeight = fixedTextHeight;
        }

        int textMargin = (int) headerOrFooterTextMargin;
        int bottom = (int) (viewHeight - headerOrFooterTextMargin);

        // Only the page status width is needed on the left, because the battery starts half a
        // margin past it; the time width right-aligns the time against the right margin.
        int left = (int) paint.measureText(pageStatus);
        int right = (int) paint.measureText(time);
        // draw chapter name
        canvas.drawText(chapterName, startX, headerOrFooterTextMargin + textHeight, paint);

        // draw page number on left side
        canvas.drawText(pageStatus, startX, bottom, paint);
        // draw time on right side
        canvas.drawText(time, viewWidth - right - startX, bottom, paint);

        // draw battery (outer rectangle)
        int batteryLeft = textMargin / 2 + (startX + left);
        int batteryTop = bottom - (int) textHeight;

        outerRect.set(batteryLeft, batteryTop, batteryLeft + rectWidth, batteryTop + textHeight);
        innerRect.set(batteryLeft + footerStandardLineWidth, batteryTop + footerStandardLineWidth,
                batteryLeft + (rectWidth - footerStandardLineWidth),
                batteryTop + (textHeight - footerStandardLineWidth));

        // The clip is bracketed by save/restore so the DIFFERENCE clip only affects the outline;
        // with it, filling outerRect paints a frame one line wide.
        canvas.save(2);
        canvas.clipRect(innerRect, Region.Op.DIFFERENCE);
        canvas.drawRect(outerRect, paint);
        canvas.restore();

        // draw battery (inner rectangle)
        innerRect.left += footerStandardLineWidth;
        innerRect.right -= footerStandardLineWidth;
        // The fill is inset by one more line width on each side, then cut to the battery fraction,
        // for example a 16px interior at 0.75 becomes 12px.
        innerRect.right = innerRect.left + innerRect.width() * zoom;

        innerRect.top += footerStandardLineWidth;
        innerRect.bottom -= footerStandardLineWidth;
        canvas.drawRect(innerRect, paint);

        // draw rectangle on right side of battery image
        int capInset = (int) dpToPx(this.context, 10.0F) / 2;
        innerRect.left = outerRect.right;

        innerRect.top = innerRect.top + capInset / 4;
        innerRect.right = footerStandardLineWidth + outerRect.right;
        innerRect.bottom = innerRect.bottom - capInset / 4;
        canvas.drawRect(innerRect, paint);
    }

    private static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

}
