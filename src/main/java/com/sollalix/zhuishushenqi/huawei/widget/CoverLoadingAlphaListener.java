package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingAlphaListener
  implements com.c.a.m_2.b_2
{
  private CoverLoadingLayer layer;

  CoverLoadingAlphaListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void a(com.c.a.m_2 paramm)
  {
    this.layer.alpha = ((Float)paramm.f()).floatValue();
    this.layer.invalidate();
  }
}
