package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingEmptyListener
  implements com.c.a.a_2.a_3
{
  CoverLoadingEmptyListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
  }

  public final void a(com.c.a.a_2 parama)
  {
  }

  public final void b(com.c.a.a_2 parama)
  {
  }

  public final void c(com.c.a.a_2 parama)
  {
  }

  public final void d(com.c.a.a_2 parama)
  {
  }
}
