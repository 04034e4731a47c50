/*
 * When the loading progress view finishes, hides the theme loading view with GONE and marks it
 * hidden through the static setHidden helper.
 */
package com.sollalix.zhuishushenqi.huawei.widget;

import android.view.View;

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
    this.loadingView.setVisibility(View.GONE);
    ThemeLoadingView.setHidden(this.loadingView, true);
  }
}
