package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingFrameListener
  implements com.c.a.m_2.b_2
{
  private CoverLoadingLayer layer;

  CoverLoadingFrameListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void a(com.c.a.m_2 paramm)
  {
    this.layer.frameIndex = ((Integer)paramm.f()).intValue();
    this.layer.invalidate();
  }
}
