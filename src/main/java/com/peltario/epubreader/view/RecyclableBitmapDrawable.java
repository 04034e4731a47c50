package com.peltario.epubreader.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * The type Recyclable bitmap drawable.
 */
public final class RecyclableBitmapDrawable extends Drawable {
    /**
     * The Bitmap.
     */
    private Bitmap bitmap;
    /**
     * The Width.
     */
    private int width;
    /**
     * The Height.
     */
    private int height;

    /**
     * Instantiates a new Recyclable bitmap drawable.
     *
     * @param bitmap the bitmap
     */
    public RecyclableBitmapDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Size is captured once here. A null bitmap gives a 0 x 0 size.
        if (bitmap != null) {
            width = bitmap.getWidth();
            height = bitmap.getHeight();
        }
    }

    /**
     * Recycle.
     */
    public final void recycle() {
        if (bitmap != null) {
            // After recycling, draw does nothing, but the reported sizes keep the original
            // dimensions. Calling this twice is harmless because the bitmap is nulled.
            bitmap.recycle();
        }
        bitmap = null;
        setCallback(null);
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#draw(android.graphics.Canvas)
     */
    @Override
    public final void draw(Canvas canvas) {
        if (bitmap != null) {
            // Drawn unscaled at the canvas origin; the drawable's bounds are not applied.
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#setAlpha(int)
     */
    @Override
    public final void setAlpha(int a) {
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#setColorFilter(android.graphics.ColorFilter)
     */
    @Override
    public final void setColorFilter(ColorFilter cf) {
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#getOpacity()
     */
    @Override
    public final int getOpacity() {
        // Always reported as translucent whatever the bitmap holds, so nothing behind is assumed
        // to be covered.
        return PixelFormat.TRANSLUCENT;
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#getIntrinsicHeight()
     */
    @Override
    public final int getIntrinsicHeight() {
        return height;
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#getIntrinsicWidth()
     */
    @Override
    public final int getIntrinsicWidth() {
        return width;
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#getMinimumHeight()
     */
    @Override
    public final int getMinimumHeight() {
        // Minimum size equals the bitmap size captured at construction.
        return height;
    }

    /* (non-Javadoc)
     * @see android.graphics.drawable.Drawable#getMinimumWidth()
     */
    @Override
    public final int getMinimumWidth() {
        return width;
    }


}
