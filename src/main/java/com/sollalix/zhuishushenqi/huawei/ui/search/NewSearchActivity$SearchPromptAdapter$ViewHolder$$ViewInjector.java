/*
 * Binds the four views of one search suggestion row: inject finds the label and three icon views
 * in source through the finder and stores them in the target holder, and each required lookup
 * fails if its id is missing from the layout. reset nulls the same four fields so the holder keeps
 * no views after release. The ids match the @InjectView annotations on
 * SearchPromptAdapter.ViewHolder, so renaming a layout id means changing both places.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;

public class NewSearchActivity$SearchPromptAdapter$ViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, NewSearchActivity.SearchPromptAdapter.ViewHolder target, Object source) {
        target.label = (TextView) finder.findRequiredView(source, R.id.search_prompt_list_item, "field 'label'");
        target.searchTag = (ImageView) finder.findRequiredView(source, R.id.iv_search_tag, "field 'searchTag'");
        target.leftSearchTag = (ImageView) finder.findRequiredView(source, R.id.iv_search_result_tag, "field 'leftSearchTag'");
        target.leftSearchGenderTag = (ImageView) finder.findRequiredView(source, R.id.iv_search_gender_tag, "field 'leftSearchGenderTag'");
    }

    public static void reset(NewSearchActivity.SearchPromptAdapter.ViewHolder target) {
        target.label = null;
        target.searchTag = null;
        target.leftSearchTag = null;
        target.leftSearchGenderTag = null;
    }
}
