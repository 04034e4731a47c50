package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookListRoot;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

/**
 * Binds a UGCBook to a row in one of two layouts, for drafts and for published lists. Drafts get
 * their count through emptyText, the updated date, and one of the two publish indicators chosen by
 * book count. Published lists get the book and collector counts through countFormat plus the
 * author. Indexes follow the order of ids in getViewIds.
 */
public final class UgcBookListAdapter extends BaseListAdapter
{
  /**
   * Takes the book count and then the collector count, in that order.
   */
  private String countFormat = "共%1$d本书  |  %2$d人收藏";
  /**
   * Draft rows use this as their format string, with the book count as the only argument.
   */
  private String emptyText = "";

  @Override
  protected final void bindData(int paramInt, Object paramObject)
  {
    UGCBookListRoot.UGCBook book = (UGCBookListRoot.UGCBook)paramObject;
    if (book != null)
    {
      findView(0, CoverView.class).setImageUrl(book.getFullCover(), R.drawable.cover_default);
      setText(1, book.getTitle());
      setText(4, book.getDesc());
      // Both branches set every visibility flag from 3 to 7, so a recycled row never keeps the
      // other layout's state.
      if (book.isDraft())
      {
        setText(2, String.format(this.emptyText, Integer.valueOf(book.getBookCount())));
        setVisible(3, true);
        setText(5, TimeUtil.formatDate(book.getUpdated()));
        setVisible(5, false);
        // a draft can be published once it holds at least 8 books
        if (book.getBookCount() >= 8)
        {
          setVisible(6, false);
          setVisible(7, true);
        }
        else
        {
          setVisible(6, true);
          setVisible(7, false);
        }
      }
      else
      {
        setText(2, String.format(this.countFormat, Integer.valueOf(book.getBookCount()), Integer.valueOf(book.getCollectorCount())));
        setText(3, book.getAuthor());
        setVisible(3, false);
        setVisible(5, true);
        setVisible(6, true);
        setVisible(7, true);
      }
    }
  }

  public UgcBookListAdapter(LayoutInflater paramLayoutInflater)
  {
    super(paramLayoutInflater, R.layout.list_item_ugc_book);
  }

  @Override
  protected final int[] getViewIds()
  {
    return new int[] { R.id.cover, R.id.title, R.id.message_count, R.id.author, R.id.desc, R.id.updated,
        R.id.can_published, R.id.cannot_published };
  }
}
