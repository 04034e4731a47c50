/*
 * An image view that records the display width in pixels when it is built and, when given only a
 * URL, loads it with default image 0 and an AutoScaleListener bound to this view.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.Context;
import android.util.AttributeSet;

public class AutoScaleImageView
  extends SmartImageView
{
  final int screenWidth;
  
  public AutoScaleImageView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    screenWidth = context.getResources().getDisplayMetrics().widthPixels;
  }
  
  @Override
  public void setImageUrl(String url)
  {
    setImageUrl(url, 0, new AutoScaleListener(this));
  }
  
  @Override
  public final void setImageUrl(String url, int defaultImage)
  {
    super.setImageUrl(url, defaultImage);
  }
  
  @Override
  public final void setImageUrl(String url, int defaultImage, com.nostra13.universalimageloader.core.d.a_2 listener)
  {
    super.setImageUrl(url, defaultImage, listener);
  }
}
