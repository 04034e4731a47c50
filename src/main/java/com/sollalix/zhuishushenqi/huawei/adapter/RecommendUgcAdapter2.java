/*
 * Binds recommended user-made book lists into rows with cover, title, a book-and-collector line,
 * author and description.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class RecommendUgcAdapter2 extends BaseListAdapter
{
  /**
   * Positional placeholders take the book count, then the collector count: 12 books and 340
   * collectors give "共12本书  |  340人收藏".
   */
  private String bookAndCollectorFormat = "共%1$d本书  |  %2$d人收藏";

  protected void bindView(int position, Object obj)
  {
    RecommendUgcRoot.RecommendUGC item = (RecommendUgcRoot.RecommendUGC)obj;
    getHolder(0, CoverView.class).setImageUrl(item.getFullCover(), R.drawable.cover_default);

    setValue(1, item.getTitle());
    setValue(2, String.format(this.bookAndCollectorFormat, new Object[] { Integer.valueOf(item.getBookCount()), Integer.valueOf(item.getCollectorCount()) }));
    setValue(3, item.getAuthor());
    setValue(4, item.getDesc());
  }

  public RecommendUgcAdapter2(LayoutInflater layoutInflater) {
    super(layoutInflater, R.layout.recommend_book_item);
  }

  /**
   * bindView uses these in order, with index 0 being the cover.
   */
  protected final int[] getViewIds() {
    return new int[] { R.id.cover, R.id.title, R.id.message_count, R.id.author, R.id.desc };
  }
}
