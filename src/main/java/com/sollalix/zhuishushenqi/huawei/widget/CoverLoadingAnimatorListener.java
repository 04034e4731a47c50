/*
 * Chains cover-loading animation cycles: when an animator ends, a layer step runs, and if the
 * layer asks to repeat, a fresh animator is built and started.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingAnimatorListener
  implements com.nineoldandroids.animation.Animator.AnimatorListener
{
  private CoverLoadingLayer layer;

  CoverLoadingAnimatorListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void onAnimationStart(com.nineoldandroids.animation.Animator parama)
  {
  }

  public final void onAnimationEnd(com.nineoldandroids.animation.Animator parama)
  {
    // Runs on every end, before the repeat check decides whether another cycle follows.
    CoverLoadingLayer.access$4000(this.layer);
    if (this.layer.shouldRepeat())
    {
      // A new animator replaces the stored one instead of restarting the finished instance.
      this.layer.animator = this.layer.createAnimator();
      this.layer.animator.start();
    }
  }

  public final void onAnimationCancel(com.nineoldandroids.animation.Animator parama)
  {
  }

  public final void onAnimationRepeat(com.nineoldandroids.animation.Animator parama)
  {
  }
}
