/*
 * Binds SearchPromptAdapter's row holder: inject asks the ButterKnife finder for four required
 * views by id in the given source, one label text and three images, and casts each into its field;
 * reset sets all four back to null. The string given with each lookup names the field, so a
 * missing view is reported by name.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class AddBookSearchActivity$SearchPromptAdapter$ViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder paramFinder, AddBookSearchActivity.SearchPromptAdapter.ViewHolder paramViewHolder, Object paramObject)
  {
    paramViewHolder.label = ((TextView)paramFinder.findRequiredView(paramObject, R.id.search_prompt_list_item, "field 'label'"));
    paramViewHolder.searchTag = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.iv_search_tag, "field 'searchTag'"));
    paramViewHolder.leftSearchTag = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.iv_search_result_tag, "field 'leftSearchTag'"));
    paramViewHolder.leftSearchGenderTag = ((ImageView)paramFinder.findRequiredView(paramObject, R.id.iv_search_gender_tag, "field 'leftSearchGenderTag'"));
  }

  public static void reset(AddBookSearchActivity.SearchPromptAdapter.ViewHolder paramViewHolder)
  {
    paramViewHolder.label = null;
    paramViewHolder.searchTag = null;
    paramViewHolder.leftSearchTag = null;
    paramViewHolder.leftSearchGenderTag = null;
  }
}
