package com.sollalix.zhuishushenqi.huawei.widget;

final class ThemeLoadingListener
  implements LoadingProgressView.OnLoadingEndListener
{
  private ThemeLoadingView loadingView;

  ThemeLoadingListener(ThemeLoadingView paramThemeLoadingView)
  {
    this.loadingView = paramThemeLoadingView;
  }

  public final void onLoadingEnd()
  {
    this.loadingView.setVisibility(8);
    ThemeLoadingView.setHidden(this.loadingView, true);
  }
}
