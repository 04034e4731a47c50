/*
 * Base screen that puts subclass content in a container and switches between four mutually
 * exclusive states: content, loading, error and empty. onCreate must run first, since it sets up
 * the shared layout and looks up all four views. After that, subclasses call inflateContent and
 * the show methods, and they implement loadData.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sollalix.zhuishushenqi.huawei.R;

public abstract class BaseLoadingActivity
  extends BaseActivity
{
  private ViewGroup contentContainer;
  private View emptyView;
  private View errorView;
  private View loadingView;
  private View[] stateViews;
  
  /**
   * Inflates into the content container, which is only set in onCreate, so calling this earlier
   * passes a null parent.
   */
  protected final void inflateContent(int layoutResId)
  {
    LayoutInflater.from(this).inflate(layoutResId, contentContainer);
  }
  
  protected abstract void loadData();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (com.arcsoft.hpay100.b.c.shouldSplitActionBar()) {
      // A value of 1 is the split-action-bar-when-narrow UI option.
      getWindow().setUiOptions(1);
    }
    setContentView(R.layout.activity_loading_base);
    contentContainer = ((ViewGroup)findViewById(R.id.content));
    loadingView = findViewById(R.id.common_list_pb);
    errorView = findViewById(R.id.common_list_error);
    emptyView = findViewById(R.id.common_list_empty);
    // Collects every state view so showOnly can hide all but one; the order has no effect.
    View[] views = new View[4];
    views[0] = contentContainer;
    views[1] = loadingView;
    views[2] = errorView;
    views[3] = emptyView;
    stateViews = views;
    errorView.setOnClickListener(new LoadingRetryListener(this));
  }
  
  public void showContent()
  {
    showOnly(contentContainer);
  }
  
  public final void showEmpty()
  {
    showOnly(emptyView);
  }
  
  public void showError()
  {
    showOnly(errorView);
  }
  
  public void showLoading()
  {
    showOnly(loadingView);
  }
  
  // Shows the given state view and hides the other ones
  private void showOnly(View view)
  {
    // A null view is ignored, leaving every visibility unchanged.
    if (view != null)
    {
      // The view is compared by reference, so it is never
      // hidden.
      view.setVisibility(View.VISIBLE);
      View[] views = stateViews;
      int count = views.length;
      for (int j = 0; j < count; j++)
      {
        View other = views[j];
        if (view != other) {
          other.setVisibility(View.GONE);
        }
      }
    }
  }
}
