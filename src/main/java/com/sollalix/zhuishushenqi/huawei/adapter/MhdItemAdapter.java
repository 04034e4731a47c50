/*
 * Binds each info item into a row with a cover image, name, description and a viewer count
 * followed by " 人在看". Any exception during binding is printed and the row is left partly filled.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.MhdInfo;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;

public final class MhdItemAdapter extends BaseListAdapter
{
  protected final void bindView(int position, Object objItem)
  {
    MhdInfo item = (MhdInfo)objItem;
    try
    {
      getHolder(0, CoverView.class).setImageUrl(item.getCoverurl(), R.drawable.cover_default);
      setValue(1, item.getName());
      setValue(2, item.getDescription());
      setValue(3, item.getClickrate() + " 人在看");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }

  public MhdItemAdapter(LayoutInflater layoutInflater)
  {
    super(layoutInflater, R.layout.list_item_mhd_with_divider);
  }

  /**
   * bindView's holder indexes follow this order, so index 0 must stay the cover view.
   */
  protected final int[] getViewIds()
  {
    return new int[] { R.id.list_item_mhd_cover, R.id.list_item_mhd_title, R.id.list_item_mhd_intro, R.id.list_item_mhd_rate };
  }
}
