/*
 * Switches the loading layer to PROGRESS status the moment its animator starts; the end, cancel
 * and repeat callbacks do nothing.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingStartListener
  implements com.nineoldandroids.animation.Animator.AnimatorListener
{
  private CoverLoadingLayer layer;

  CoverLoadingStartListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationStart(com.nineoldandroids.animation.Animator parama)
  {
    // Set on start rather than at construction, so the status changes only once the animation
    // actually begins.
    this.layer.status = CoverLoadingLayer.Status.PROGRESS;
  }

  public final void onAnimationEnd(com.nineoldandroids.animation.Animator parama)
  {
  }

  public final void onAnimationCancel(com.nineoldandroids.animation.Animator parama)
  {
  }

  public final void onAnimationRepeat(com.nineoldandroids.animation.Animator parama)
  {
  }
}
