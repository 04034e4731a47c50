/*
 * Watches the search input. Each change clears the hint, requests fresh suggestions only for
 * user-typed edits on the first page, and reports the new text to updateInputState.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.TextWatcher;

import java.util.Calendar;

final class SearchTextWatcher
  implements TextWatcher
{
  private NewSearchActivity activity;

  SearchTextWatcher(NewSearchActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
    this.activity.setSearchHint(null);
    // userInput is set by SearchEditListener and cleared below on every change, so text set
    // without that callback never filters; page 0 is the only page that filters.
    if ((this.activity.userInput) && (this.activity.currentPage == 0))
    {
      // a fresh timestamp as constraint makes the suggestion filter run again
      String constraint = String.valueOf(Calendar.getInstance().getTimeInMillis());
      this.activity.promptAdapter.getFilter().filter(constraint);
    }
    this.activity.userInput = false;
  }

  @Override
  public final void afterTextChanged(Editable editable)
  {
    // Applies the same check as SearchFocusListener, to the text after each edit.
    this.activity.updateInputState(!com.arcsoft.hpay100.b.c.g(editable.toString()));
  }
}
