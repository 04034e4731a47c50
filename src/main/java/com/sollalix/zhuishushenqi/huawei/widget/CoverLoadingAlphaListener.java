/*
 * Feeds each frame of a float animator into the loading layer's alpha and invalidates the layer so
 * it redraws with the new value.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingAlphaListener
  implements com.nineoldandroids.animation.ValueAnimator.AnimatorUpdateListener
{
  private CoverLoadingLayer layer;

  CoverLoadingAlphaListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationUpdate(com.nineoldandroids.animation.ValueAnimator paramm)
  {
    // The animator must produce Float values; any other type throws ClassCastException.
    this.layer.alpha = ((Float)paramm.getAnimatedValue()).floatValue();
    this.layer.invalidate();
  }
}
