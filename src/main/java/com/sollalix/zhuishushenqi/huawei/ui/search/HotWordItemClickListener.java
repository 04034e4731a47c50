/*
 * Opens the search screen with the tapped hot word as its searchKeyword extra.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.SearchHotWords;

final class HotWordItemClickListener
  implements AdapterView.OnItemClickListener
{
  private NewSearchHotwordActivity activity;

  HotWordItemClickListener(NewSearchHotwordActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    // position is used as the adapter index with no header offset, and a null item makes the tap
    // do nothing.
    SearchHotWords.SearchHotWordsBean bean = this.activity.adapter.getItem(position);
    if (bean != null)
    {
      String word = bean.getWord();
      Intent intent = NewSearchActivity.createIntent(this.activity);
      intent.putExtra("searchKeyword", word);
      this.activity.startActivity(intent);
    }
  }
}
