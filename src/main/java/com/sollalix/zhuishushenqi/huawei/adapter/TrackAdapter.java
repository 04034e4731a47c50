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
  private int selectedIndex;
  private Context context;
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
    Track localTrack = this.tracks.get(position);
    TrackViewHolder localTrackViewHolder;
    if (convertView == null)
    {
      localTrackViewHolder = new TrackViewHolder();
      convertView = this.inflater.inflate(R.layout.audio_book_list_item_chapter, null);
      localTrackViewHolder.indexText = ((TextView)convertView.findViewById(R.id.tv_chapter_index));
      localTrackViewHolder.titleText = ((TextView)convertView.findViewById(R.id.tv_chapter_title));
      localTrackViewHolder.playButton = ((ImageView)convertView.findViewById(R.id.img_play_btn));
      convertView.setTag(localTrackViewHolder);
    }
    else
    {
      localTrackViewHolder = (TrackViewHolder)convertView.getTag();
    }
    if (this.selectedIndex == position)
    {
      localTrackViewHolder.playButton.setImageResource(R.drawable.icon_video);
      localTrackViewHolder.titleText.setTextColor(Color.parseColor("#C62828"));
    }
    else
    {
      localTrackViewHolder.playButton.setImageResource(R.drawable.audiobook_item_play);
      localTrackViewHolder.titleText.setTextColor(Color.parseColor("#212121"));
    }
    int i = position + 1;
    localTrackViewHolder.indexText.setText(AnimTimeUtil.padTwoDigits(i));
    localTrackViewHolder.titleText.setText(localTrack.getTrackTitle());
    return convertView;
  }

  public final class TrackViewHolder
  {
    TextView indexText;
    TextView titleText;
    ImageView playButton;
  }
}
