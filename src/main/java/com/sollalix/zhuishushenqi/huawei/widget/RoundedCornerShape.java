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
    RectF localRectF = new RectF(0.0F, 0.0F, paramFloat1, paramFloat2);
    this.rect = localRectF;
  }

  // Draws a triangle along the diagonal with a rounded top-right corner.
  public final void draw(Canvas paramCanvas, Paint paramPaint)
  {
    Path localPath = new Path();
    localPath.moveTo(0.0F, 0.0F);
    localPath.lineTo(this.rect.width() - this.radius, 0.0F);
    float f3 = this.rect.width();
    float f4 = this.radius;
    float f5 = this.radius * 2.0F;
    RectF localRectF = new RectF(f3 - f4 * 2.0F, 0.0F, f3, f5);
    localPath.addArc(localRectF, -90.0F, 90.0F);
    float f6 = this.rect.width();
    float f7 = this.rect.width();
    localPath.lineTo(f6, f7);
    localPath.lineTo(0.0F, 0.0F);
    localPath.close();
    paramCanvas.drawPath(localPath, paramPaint);
  }
}
