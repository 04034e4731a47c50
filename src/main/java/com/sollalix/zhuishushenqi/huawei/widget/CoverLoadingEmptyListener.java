/*
 * An animator listener that does nothing in any of its four callbacks, and whose constructor
 * ignores the layer it is given; attaching it leaves animation behaviour unchanged.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingEmptyListener
  implements com.nineoldandroids.animation.Animator.AnimatorListener
{
  CoverLoadingEmptyListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
  }

  public final void onAnimationStart(com.nineoldandroids.animation.Animator parama)
  {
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
