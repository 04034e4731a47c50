/*
 * Scales each animated Float value by the layer's maxProgress to get progress, then invalidates
 * the layer so it redraws.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingProgressListener
  implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener
{
  private CoverLoadingLayer layer;

  CoverLoadingProgressListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator paramm)
  {
    float f = ((Float)paramm.getAnimatedValue()).floatValue();
    // For example, a value of 0.25 with maxProgress 360 sets progress to 90.
    this.layer.progress = (f * this.layer.maxProgress);
    this.layer.invalidate();
  }
}
