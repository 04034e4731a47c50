package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingAnimatorListener
  implements com.c.a.a_2.a_3
{
  private CoverLoadingLayer layer;

  CoverLoadingAnimatorListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void a(com.c.a.a_2 parama)
  {
  }

  public final void b(com.c.a.a_2 parama)
  {
    CoverLoadingLayer.access$4000(this.layer);
    if (this.layer.shouldRepeat())
    {
      this.layer.animator = this.layer.createAnimator();
      this.layer.animator.a();
    }
  }

  public final void c(com.c.a.a_2 parama)
  {
  }

  public final void d(com.c.a.a_2 parama)
  {
  }
}
