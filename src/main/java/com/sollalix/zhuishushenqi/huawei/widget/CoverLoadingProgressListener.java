package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingProgressListener
  implements com.c.a.m_2.b_2
{
  private CoverLoadingLayer layer;

  CoverLoadingProgressListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void a(com.c.a.m_2 paramm)
  {
    float f = ((Float)paramm.f()).floatValue();
    this.layer.progress = (f * this.layer.maxProgress);
    this.layer.invalidate();
  }
}
