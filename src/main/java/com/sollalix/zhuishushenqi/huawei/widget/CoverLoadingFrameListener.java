/*
 * Copies each Integer value of an animator into the layer's frameIndex and invalidates the layer,
 * so the drawn frame follows the animation step by step.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingFrameListener
  implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener
{
  private CoverLoadingLayer layer;

  CoverLoadingFrameListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator paramm)
  {
    this.layer.frameIndex = ((Integer)paramm.getAnimatedValue()).intValue();
    this.layer.invalidate();
  }
}
