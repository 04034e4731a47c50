/*
 * Sets the layer's progress from the animator's Float value multiplied by maxProgress and
 * invalidates after each update, the same computation CoverLoadingProgressListener performs.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingScaleListener
  implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener
{
  private CoverLoadingLayer layer;

  CoverLoadingScaleListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator paramm)
  {
    CoverLoadingLayer localCoverLoadingLayer = this.layer;
    float f = this.layer.maxProgress;
    Float localFloat = (Float)paramm.getAnimatedValue();
    // A value of 1.0 puts progress exactly at maxProgress; 0.5 gives half of it.
    localCoverLoadingLayer.progress = (f * localFloat.floatValue());
    this.layer.invalidate();
  }
}
