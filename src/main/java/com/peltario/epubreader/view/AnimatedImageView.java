package com.peltario.epubreader.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.design.widget.NavigationView;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stores a NavigationView.a_2 for callers through the getter and setter. Drawing is left entirely
 * to ImageView.
 */
public class AnimatedImageView
  extends ImageView
{
  private NavigationView.a_2 animator;
  
  public AnimatedImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public final NavigationView.a_2 getAnimator()
  {
    return this.animator;
  }
  
  protected void onDraw(Canvas canvas)
  {
    super.onDraw(canvas);
  }
  
  public void setAnimator(NavigationView.a_2 animator)
  {
    this.animator = animator;
  }
}
