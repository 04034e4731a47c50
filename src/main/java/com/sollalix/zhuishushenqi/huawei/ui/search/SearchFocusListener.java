/*
 * On every focus change, gained or lost alike, passes updateInputState the negated result of the
 * helper check on the search input's current text.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.support.design.widget.TabLayout;
import android.view.View;

final class SearchFocusListener
  implements View.OnFocusChangeListener
{
  private NewSearchActivity activity;

  SearchFocusListener(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus)
  {
    this.activity.updateInputState(!com.arcsoft.hpay100.b.c.g(this.activity.searchInput.getText().toString()));
  }
}
