/*
 * Renders a ranked list of active users, one row per entry in the supplied list, where the row
 * position decides the rank badge. getView inflates item_active_user only for a new row and caches
 * its four child views in a ViewHolder stored as the view's tag. It then fills the avatar,
 * nickname, level and rank.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.model.ActiveUser;
import com.sollalix.zhuishushenqi.huawei.widget.CoverLoadingView;

import java.util.ArrayList;

public final class ActiveUserAdapter2 extends BaseAdapter
{
  private Context context;
  private LayoutInflater inflater;
  /**
   * Held by reference, not copied. getCount and getView read it directly, so it must not be null.
   */
  private ArrayList<ActiveUser> users;

  public ActiveUserAdapter2(Context context, ArrayList<ActiveUser> users)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(this.context);
    this.users = users;
  }

  public final int getCount() {
    return this.users.size();
  }

  public final Object getItem(int position) {
    return null;
  }

  public final long getItemId(int position) {
    return 0L;
  }

  public final View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {
      holder = new ViewHolder();
      convertView = this.inflater.inflate(R.layout.item_active_user, null);
      holder.logoView = ((CoverLoadingView)convertView.findViewById(R.id.user_logo_iv));
      holder.nameView = ((TextView)convertView.findViewById(R.id.user_name_tv));
      holder.levelView = ((TextView)convertView.findViewById(R.id.user_level_tv));
      holder.rankView = ((TextView)convertView.findViewById(R.id.user_rank_tv));
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder)convertView.getTag();
    }
    // Any exception from here on, such as a null nested user, is printed, and the row is returned
    // with whatever was bound before the failure.
    try {
      // Positions 0 to 2 get a medal background and no text. From position 3 on, the generic badge
      // shows the one-based rank, so position 3 shows "4".
      if (position <= 2) {
        if (position == 0)
          holder.rankView.setBackgroundResource(R.drawable.shuhuang_top1);
        else if (position == 1)
          holder.rankView.setBackgroundResource(R.drawable.shuhuang_top2);
        else if (position == 2) {
          holder.rankView.setBackgroundResource(R.drawable.shuhuang_top3);
        }
        holder.rankView.setText("");
      } else {
        holder.rankView.setBackgroundResource(R.drawable.shuhuang_top_others);
        holder.rankView.setText(String.valueOf(position + 1));
      }
      ActiveUser activeUser = this.users.get(position);
      // Avatar paths are relative and are joined to the image base URL. shuhuang_top_defult is the
      // placeholder handed to the loader.
      String logoUrl = ApiService.IMG_BASE_URL + activeUser.getUser().getAvatar();
      holder.logoView.setImageUrl(logoUrl, R.drawable.shuhuang_top_defult);
      holder.nameView.setText(activeUser.getUser().getNickname());
      holder.levelView.setText("Lv" + activeUser.getUser().getLv());
    } catch (Exception e) {
      e.printStackTrace();
    }
    return convertView;
  }

  /**
   * Caches the row's child views so a recycled row skips findViewById.
   */
  final class ViewHolder
  {
    CoverLoadingView logoView;
    TextView levelView;
    TextView nameView;
    TextView rankView;

    ViewHolder()
    {
    }
  }
}
