/*
 * Returns the loading layer to NONE status once the animator it listens to ends; the start, cancel
 * and repeat callbacks leave the status alone.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingResetListener
  implements com.nineoldandroids.animation.Animator.AnimatorListener
{
  private CoverLoadingLayer layer;

  CoverLoadingResetListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationStart(com.nineoldandroids.animation.Animator parama)
  {
  }

  public final void onAnimationEnd(com.nineoldandroids.animation.Animator parama)
  {
    // Set here rather than on start, so the layer keeps its previous status for the whole run of
    // the animation.
    this.layer.status = CoverLoadingLayer.Status.NONE;
  }

  public final void onAnimationCancel(com.nineoldandroids.animation.Animator parama)
  {
  }

  public final void onAnimationRepeat(com.nineoldandroids.animation.Animator parama)
  {
  }
}
