/*
 * Binds a search-history row's holder: inject asks the ButterKnife finder for the required
 * search_history_item view in the given source and stores it as a TextView in word; reset clears
 * that field again.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class AddBookSearchActivity$SearchHistoryAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, AddBookSearchActivity.SearchHistoryAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    paramViewHolder.word = ((TextView)paramFinder.findRequiredView(paramObject, R.id.search_history_item, "field 'word'"));
  }

  public static void reset(AddBookSearchActivity.SearchHistoryAdapter.ViewHolder paramViewHolder)
  {
    paramViewHolder.word = null;
  }
}
