/*
 * Lists available chapter sources, one per row. Each row shows the host, a formatted update time,
 * an update indicator, the last chapter, and a view at index 4 that bindView sets differently for
 * the selected row. Both text colours are read once from resources in the constructor.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.TocSummary;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;

import java.util.Date;

public final class ResourceListAdapter extends BaseListAdapter
{
  private final int normalColor;
  private final int deprecatedColor;
  private int selectedPosition = -1;

  protected final void bindView(int position, Object object)
  {
    TocSummary item = (TocSummary)object;
    setValue(0, item.getHost());
    setValue(1, TimeUtil.formatTime(item.getUpdated()));
    // updated within the last hour
    if (new Date().getTime() - item.getUpdated().getTime() < 3600000L) {
      getHolder(1, TextView.class).setTextColor(this.deprecatedColor);
      getHolder(2, ImageView.class).setImageLevel(1);
    } else {
      getHolder(1, TextView.class).setTextColor(this.normalColor);
      getHolder(2, ImageView.class).setImageLevel(0);
    }

    setValue(3, item.getLastChapter());

    // The selected row passes false to setValue for view 4, and every other row passes true.
    if (this.selectedPosition == position){
        setValue(4, false);
    }else{
        setValue(4, true);
    }

  }

  public ResourceListAdapter(LayoutInflater layoutInflater) {
    super(layoutInflater, R.layout.list_item_resource);
    Resources res = layoutInflater.getContext().getResources();
    this.normalColor = res.getColor(R.color.third_text_normal);
    this.deprecatedColor = res.getColor(R.color.deprecated_red);
  }

  protected final int[] getViewIds()
  {
    return new int[] { R.id.tv_name, R.id.tv_updated, R.id.iv_ic_updated, R.id.tv_last_chapter ,R.id.resource_list_item_last_select};
  }

  /**
   * Only stores the position; rows reflect it the next time they are bound.
   */
  public void setSelectedPosition(int selectedPosition){this.selectedPosition = selectedPosition;}
}
