/*
 * Binds and clears the prompt row's label for ButterKnife: inject looks up the required
 * search_prompt_list_item view and casts it to TextView, failing if it is absent, and reset sets
 * the label back to null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class UGCGuideAddBookActivity$SearchPromptAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, UGCGuideAddBookActivity.SearchPromptAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    paramViewHolder.label = ((TextView)paramFinder.findRequiredView(paramObject, R.id.search_prompt_list_item, "field 'label'"));
  }

  public static void reset(UGCGuideAddBookActivity.SearchPromptAdapter.ViewHolder paramViewHolder)
  {
    paramViewHolder.label = null;
  }
}
