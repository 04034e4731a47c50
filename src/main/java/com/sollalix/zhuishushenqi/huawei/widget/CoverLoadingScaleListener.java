package com.sollalix.zhuishushenqi.huawei.widget;

final class CoverLoadingScaleListener
  implements com.c.a.m_2.b_2
{
  private CoverLoadingLayer layer;

  CoverLoadingScaleListener(CoverLoadingLayer paramCoverLoadingLayer)
  {
    this.layer = paramCoverLoadingLayer;
  }

  public final void a(com.c.a.m_2 paramm)
  {
    CoverLoadingLayer localCoverLoadingLayer = this.layer;
    float f = this.layer.maxProgress;
    Float localFloat = (Float)paramm.f();
    localCoverLoadingLayer.progress = (f * localFloat.floatValue());
    this.layer.invalidate();
  }
}
