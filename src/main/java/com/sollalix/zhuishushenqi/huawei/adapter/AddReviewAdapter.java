/*
 * Binds reading records to rows that show a cover, a title and a tick image. The row at
 * selectedPosition gets the green tick and every other row gets the gray one.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;
import android.widget.ImageView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class AddReviewAdapter extends BaseListAdapter
{
  /**
   * Starts at -1, which matches no row, so every tick starts gray. The setter only stores the
   * value and does not trigger a rebind, so the list must be redrawn to show a change.
   */
  private int selectedPosition = -1;

  @Override
  protected final void bindData(int paramInt, Object paramObject)
  {
    // The item is cast directly, so this adapter's data must hold only BookReadRecord objects.
    BookReadRecord record = (BookReadRecord)paramObject;
    CoverView coverView = findView(0, CoverView.class);
    coverView.setImageUrl(record.getFullCover(), R.drawable.cover_default);
    setText(1, record.getTitle());
    ImageView tickView = findView(2, ImageView.class);
    // The comparison uses the bound row's position, so the tick follows the position and not the
    // record at that position.
    if (this.selectedPosition == paramInt) {
      tickView.setImageResource(R.drawable.green_tick_circle);
    } else {
      tickView.setImageResource(R.drawable.gray_tick_circle);
    }
  }

  public AddReviewAdapter(LayoutInflater paramLayoutInflater)
  {
    super(paramLayoutInflater, R.layout.list_item_add_review);
  }

  @Override
  protected final int[] getViewIds()
  {
    return new int[] { R.id.add_review_cover, R.id.add_review_title, R.id.add_review_selected };
  }

  public final int getSelectedPosition()
  {
    return this.selectedPosition;
  }

  public final void setSelectedPosition(int paramInt)
  {
    this.selectedPosition = paramInt;
  }
}
