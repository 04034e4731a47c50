package com.peltario.epubreader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stores a ViewWatcher for callers through the getter and setter. Drawing is left entirely
 * to ImageView.
 */
public class AnimatedImageView
  extends ImageView
{
  private ViewWatcher animator;
  
  public AnimatedImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public final ViewWatcher getAnimator()
  {
    return this.animator;
  }
  
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
  }
  
  public void setAnimator(ViewWatcher animator)
  {
    this.animator = animator;
  }
}
