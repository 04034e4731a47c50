package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingResetListener
  implements com.c.a.a_2.a_3
{
  private CoverLoadingLayer layer;

  CoverLoadingResetListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void a(com.c.a.a_2 parama)
  {
  }

  public final void b(com.c.a.a_2 parama)
  {
    this.layer.status = CoverLoadingLayer.Status.NONE;
  }

  public final void c(com.c.a.a_2 parama)
  {
  }

  public final void d(com.c.a.a_2 parama)
  {
  }
}
