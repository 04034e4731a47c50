/*
 * A Shape that fills a triangle with one rounded corner. onResize stores the size and draw builds
 * the path, so onResize must run before draw, because draw reads the rect that onResize stores.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.shapes.Shape;

public final class RoundedCornerShape extends Shape
{
  private float radius;
  private RectF rect;

  public RoundedCornerShape(float paramFloat)
  {
    this.radius = paramFloat;
  }

  protected final void onResize(float paramFloat1, float paramFloat2)
  {
    super.onResize(paramFloat1, paramFloat2);
    // Stored with its origin at zero, but draw reads only its width and uses that for both axes.
    RectF rect = new RectF(0.0F, 0.0F, paramFloat1, paramFloat2);
    this.rect = rect;
  }

  // Draws a triangle along the diagonal with a rounded top-right corner.
  public final void draw(Canvas paramCanvas, Paint paramPaint)
  {
    // With width 100 and radius 10, the path draws a line to (90,0), adds an arc in (80,0,100,20)
    // from -90 to 0 degrees that ends at (100,10), then draws lines to (100,100) and back to
    // (0,0).
    Path path = new Path();
    path.moveTo(0.0F, 0.0F);
    path.lineTo(this.rect.width() - this.radius, 0.0F);
    float f3 = this.rect.width();
    float f4 = this.radius;
    float f5 = this.radius * 2.0F;
    RectF arcRect = new RectF(f3 - f4 * 2.0F, 0.0F, f3, f5);
    path.addArc(arcRect, -90.0F, 90.0F);
    float f6 = this.rect.width();
    float f7 = this.rect.width();
    path.lineTo(f6, f7);
    path.lineTo(0.0F, 0.0F);
    path.close();
    paramCanvas.drawPath(path, paramPaint);
  }
}
