/*
 * Binds a UGCBookContainer to a row showing the curator's comment and the book's title, follower
 * count, cover, author and word count. The indexes used with setText, setVisible and findView
 * follow the order of ids in getViewIds, so index 7 is desc_layout and 8 is message_separate.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.UGCBookDetail;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class UgcBookDetailAdapter extends BaseListAdapter
{
  @Override
  protected final void bindData(int paramInt, Object paramObject)
  {
    UGCBookDetail.UGCBookContainer container = (UGCBookDetail.UGCBookContainer)paramObject;
    // Only a comment longer than 6 characters after trimming is set at index 2. Index 7 then gets
    // false, while a null or short comment gives true.
    if ((container.getComment() != null) && (container.getComment().trim().length() > 6))
    {
      setText(2, container.getComment());
      setVisible(7, false);
    }
    else
    {
      setVisible(7, true);
    }
    // A null book leaves the book fields as a recycled row last showed them.
    UGCBookDetail.UGCBookContainer.UGCBookItem book = container.getBook();
    if (book != null)
    {
      setText(0, book.getTitle());
      setText(1, String.valueOf(book.getLatelyFollower()));
      findView(3, CoverView.class).setImageUrl(book.getFullCover(), R.drawable.cover_default);
      setText(4, book.getAuthor());
      long l = book.getWordCount();
      // A word count of zero or less passes true to indexes 5, 6 and 8 instead of filling them.
      if (l > 0L)
      {
        // scale the word count down to a larger unit
        String str = "";
        // Integer division truncates. For example, 25000 gives 2, 10000 is not above 10000 and
        // gives 100, 500 gives 5, and 80 stays 80.
        if (l > 10000L)
        {
          l /= 10000L;
          str = "";
        }
        else if (l > 100L)
        {
          l /= 100L;
          str = "";
        }
        setText(5, "" + l);
        setText(6, str);
        setVisible(5, false);
        setVisible(6, false);
        setVisible(8, false);
      }
      else
      {
        setVisible(5, true);
        setVisible(6, true);
        setVisible(8, true);
      }
    }
  }

  public UgcBookDetailAdapter(LayoutInflater paramLayoutInflater)
  {
    super(paramLayoutInflater, R.layout.list_item_ugcbook_detail);
  }

  @Override
  protected final int[] getViewIds()
  {
    return new int[] { R.id.title, R.id.message_count, R.id.desc, R.id.avatar, R.id.author, R.id.message_textcount,
        R.id.message_textunit, R.id.desc_layout, R.id.message_separate };
  }
}
