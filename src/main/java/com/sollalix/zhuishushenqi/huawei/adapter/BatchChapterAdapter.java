/*
 * Binds one batch-purchase option per row: a chapter count on the left, a discount label on the
 * right, and styling that marks the row as enabled, disabled or selected. The discount label comes
 * from one of two sources. When both the open flag and setShowDiscount(true) are set, the
 * externally supplied label is used; otherwise each item's own discount factor is formatted.
 * setSelectedIndex redraws the list so that only the matching enabled row is highlighted.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.BatchResponse;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;

import java.text.DecimalFormat;

public final class BatchChapterAdapter extends BaseListAdapter
{
  private String label;
  /**
   * -1 means no row is highlighted, since positions start at 0.
   */
  private int selectedIndex = -1;
  private boolean discount = false;
  private float discountRate;
  private boolean open = false;

  private Activity activity = null;

  /**
   * Holder indexes follow getViewIds: 0 is the row layout, 1 is the left count text and 2 is the
   * right discount text.
   */
  protected final void bindView(int position, Object object)
  {
    BatchResponse.Batch item = (BatchResponse.Batch)object;

    if (!TextUtils.isEmpty(item.getNum() + this.activity.getString(R.string.no_obj_str))){
      setValue(1, String.valueOf(item.getNum()));
    }
    // Both flags must be set, and open turns true only after setDiscountRate has been called. A
    // null label leaves the right text as it was.
    if ((this.open) && (this.discount))
    {
      float f = this.discountRate * 10.0F;
      new DecimalFormat("##0.0").format(f);
      if (this.label != null)
        setValue(2, this.label);
    }
    else
    {
      // The discount is a price factor. Values within 0.0001 of 0 or of 1 both show the
      // no-discount text. Any other factor is multiplied by 10 and shown to one decimal, so 0.85
      // becomes "8.5" followed by the chapter_discount_str text.
      if ((-0.0001F < item.getDiscount()) && (item.getDiscount() < 0.0001F))
      {
        setValue(2, "无折扣");
      }
      else if (Math.abs(item.getDiscount() - 1.0F) < 0.0001F)
      {
        setValue(2, "无折扣");
      }
      else
      {
        float f = item.getDiscount() * 10.0F;
        setValue(2, new DecimalFormat("##0.0").format(f) + this.activity
          .getString(R.string.chapter_discount_str));
      }
    }
    // Clickable rows get a white background, dark count text and red discount text, and the
    // selected one also turns its count red. Rows that cannot be clicked are disabled and greyed
    // out in both background and text.
    if (item.isCanClick())
    {
      getHolder(0, View.class).setEnabled(true);
      getHolder(0, View.class).setBackgroundColor(Color.parseColor("#ffffff"));
      getHolder(1, TextView.class).setTextColor(Color.parseColor("#212121"));
      getHolder(2, TextView.class).setTextColor(Color.parseColor("#b93221"));
      if (this.selectedIndex == position)
      {
        getHolder(1, TextView.class).setTextColor(Color.parseColor("#b93221"));
        getHolder(2, TextView.class).setTextColor(Color.parseColor("#b93221"));
      }
      else
      {
        getHolder(1, TextView.class).setTextColor(Color.parseColor("#212121"));
        getHolder(2, TextView.class).setTextColor(Color.parseColor("#b93221"));
      }
    }
    else
    {
      getHolder(0, View.class).setEnabled(false);
      getHolder(0, View.class).setBackgroundColor(Color.parseColor("#eeeeee"));
      this.getHolder(1, TextView.class).setTextColor(Color.parseColor("#727272"));
      this.getHolder(2, TextView.class).setTextColor(Color.parseColor("#727272"));
    }
  }
  public BatchChapterAdapter(Activity activity, LayoutInflater layoutInflater, int selectedIndex)
  {
    super(layoutInflater, R.layout.new_batch_choose_chapter_item);
    this.activity = activity;
  }

  public final void setLabel(String text)
  {
    this.label = text;
  }

  /**
   * bindView addresses these views by index, so the order must not change.
   */
  protected final int[] getViewIds()
  {
    return new int[] { R.id.new_batch_choose_item_layout, R.id.new_batch_choose_item_left_tv, R.id.new_batch_choose_item_right_tv };
  }

  /**
   * Redraws every row so the old highlight is cleared and the new one applied.
   */
  public final void setSelectedIndex(int index)
  {
    this.selectedIndex = index;
    notifyDataSetChanged();
  }

  public final void setDiscountRate(float value, boolean open)
  {
    this.discountRate = value;
    this.open = true;
  }

  public final void setShowDiscount(boolean flag)
  {
    this.discount = flag;
  }
}
