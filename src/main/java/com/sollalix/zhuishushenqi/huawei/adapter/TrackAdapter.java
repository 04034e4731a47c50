/*
 * Lists audio tracks as chapter rows with a two-digit 1-based index, a title and a play image. The
 * row at selectedIndex gets a different play image and a red title, and all others use the default
 * image and a dark title. Rows are recycled through a holder in each view's tag.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.a.AnimTimeUtil;
import com.ximalaya.ting.android.opensdk.model.track.Track;

import java.util.List;

public final class TrackAdapter extends BaseAdapter
{
  /**
   * Defaults to 0, so the first row looks selected until setSelectedIndex is called. The setter
   * does not call notifyDataSetChanged, so the caller must trigger the redraw.
   */
  private int selectedIndex;
  private Context context;
  /**
   * Must be non-null, because getCount and getView use it with no check.
   */
  private List<Track> tracks;
  private LayoutInflater inflater;

  public final void setSelectedIndex(int paramInt)
  {
    this.selectedIndex = paramInt;
  }

  public TrackAdapter(Context paramContext, List<Track> paramList)
  {
    this.context = paramContext;
    this.tracks = paramList;
    this.inflater = ((LayoutInflater)this.context.getSystemService("layout_inflater"));
  }

  @Override
  public final int getCount()
  {
    return this.tracks.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.tracks.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    Track track = this.tracks.get(position);
    TrackViewHolder holder;
    if (convertView == null)
    {
      holder = new TrackViewHolder();
      convertView = this.inflater.inflate(R.layout.audio_book_list_item_chapter, null);
      holder.indexText = ((TextView)convertView.findViewById(R.id.tv_chapter_index));
      holder.titleText = ((TextView)convertView.findViewById(R.id.tv_chapter_title));
      holder.playButton = ((ImageView)convertView.findViewById(R.id.img_play_btn));
      convertView.setTag(holder);
    }
    else
    {
      holder = (TrackViewHolder)convertView.getTag();
    }
    // Both branches set the image and the color, so a recycled row never keeps the look of a
    // previously selected row.
    if (this.selectedIndex == position)
    {
      holder.playButton.setImageResource(R.drawable.icon_video);
      holder.titleText.setTextColor(Color.parseColor("#C62828"));
    }
    else
    {
      holder.playButton.setImageResource(R.drawable.audiobook_item_play);
      holder.titleText.setTextColor(Color.parseColor("#212121"));
    }
    // The shown index is 1-based. For example, position 0 is passed as 1 to padTwoDigits.
    int i = position + 1;
    holder.indexText.setText(AnimTimeUtil.padTwoDigits(i));
    holder.titleText.setText(track.getTrackTitle());
    return convertView;
  }

  public final class TrackViewHolder
  {
    TextView indexText;
    TextView titleText;
    ImageView playButton;
  }
}
