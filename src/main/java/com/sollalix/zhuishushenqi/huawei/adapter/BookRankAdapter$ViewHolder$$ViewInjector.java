/*
 * Binds a rank row's cover image and title views into its holder by id (inject), and clears both
 * references again (reset).
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.ui.SmartImageView;

public class BookRankAdapter$ViewHolder$$ViewInjector
{
  /**
   * findRequiredView throws when an id is missing, so the row layout must contain both views.
   */
  public static void inject(ButterKnife.Finder finder, BookRankAdapter.ViewHolder holder, Object source)
  {
    holder.cover = ((SmartImageView)finder.findRequiredView(source, R.id.list_item_book_rank_cover, "field 'cover'"));
    holder.title = ((TextView)finder.findRequiredView(source, R.id.list_item_book_rank_title, "field 'title'"));
  }

  public static void reset(BookRankAdapter.ViewHolder holder)
  {
    holder.cover = null;
    holder.title = null;
  }
}
