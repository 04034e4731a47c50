package com.sollalix.zhuishushenqi.huawei.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public final class AlbumAdapter extends BaseAdapter
{
  private List<Album> albums;
  private Context context;
  private LayoutInflater inflater;
  private Resources resources;

  public AlbumAdapter(List<Album> paramList, Context paramContext, LayoutInflater paramLayoutInflater)
  {
    this.albums = paramList;
    this.context = paramContext;
    this.inflater = LayoutInflater.from(this.context);
    this.resources = paramLayoutInflater.getContext().getResources();
  }

  public final void setAlbums(List<Album> paramList)
  {
    this.albums = paramList;
  }

  @Override
  public final int getCount()
  {
    return this.albums == null ? 0 : this.albums.size();
  }

  @Override
  public final Object getItem(int position)
  {
    return this.albums == null ? Integer.valueOf(0) : this.albums.get(position);
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  @TargetApi(16)
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    int viewType = getItemViewType(position);
    AlbumViewHolder localAlbumViewHolder;
    AudioClickViewHolder localAudioClickViewHolder;
    if (convertView == null)
    {
      switch (viewType)
      {
      case 0:
        localAudioClickViewHolder = new AudioClickViewHolder();
        convertView = this.inflater.inflate(R.layout.list_item_audio_click, null);
        localAudioClickViewHolder.divider = convertView.findViewById(R.id.audio_book_top_gray_view);
        convertView.findViewById(R.id.audio_book_click_layout);
        localAudioClickViewHolder.icon = (ImageView)convertView.findViewById(R.id.audio_book_click_left_image);
        localAudioClickViewHolder.text = (TextView)convertView.findViewById(R.id.audio_book_click_left_text);
        convertView.setTag(localAudioClickViewHolder);
        localAlbumViewHolder = null;
        break;
      case 1:
        localAlbumViewHolder = new AlbumViewHolder();
        convertView = this.inflater.inflate(R.layout.list_item_audio_book, null);
        convertView.findViewById(R.id.datalayout);
        localAlbumViewHolder.cover = (CoverView)convertView.findViewById(R.id.iv_cover);
        localAlbumViewHolder.title = (TextView)convertView.findViewById(R.id.tv_title);
        localAlbumViewHolder.intro = (TextView)convertView.findViewById(R.id.tv_short_intro);
        localAlbumViewHolder.favoriteCount = (TextView)convertView.findViewById(R.id.tv_favorite_count);
        localAlbumViewHolder.trackCount = (TextView)convertView.findViewById(R.id.tv_track_count);
        convertView.setTag(localAlbumViewHolder);
        localAudioClickViewHolder = null;
        break;
      default:
        localAlbumViewHolder = null;
        localAudioClickViewHolder = null;
        break;
      }
    }
    else
    {
      switch (viewType)
      {
      case 0:
        localAudioClickViewHolder = (AudioClickViewHolder)convertView.getTag();
        localAlbumViewHolder = null;
        break;
      case 1:
        localAlbumViewHolder = (AlbumViewHolder)convertView.getTag();
        localAudioClickViewHolder = null;
        break;
      default:
        localAudioClickViewHolder = null;
        localAlbumViewHolder = null;
        break;
      }
    }
    switch (viewType)
    {
    case 0:
      // section headers at positions 0, 4 and 8
      if (position == 0)
      {
        localAudioClickViewHolder.divider.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          localAudioClickViewHolder.icon.setBackground(this.resources.getDrawable(R.drawable.audio_book_zuixin));
        else
          localAudioClickViewHolder.icon.setBackgroundDrawable(this.resources.getDrawable(R.drawable.audio_book_zuixin));
        localAudioClickViewHolder.text.setText("");
      }
      if (position == 4)
      {
        localAudioClickViewHolder.divider.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          localAudioClickViewHolder.icon.setBackground(this.resources.getDrawable(R.drawable.audio_book_zuire));
        else
          localAudioClickViewHolder.icon.setBackgroundDrawable(this.resources.getDrawable(R.drawable.audio_book_zuire));
        localAudioClickViewHolder.text.setText("");
      }
      if (position == 8)
      {
        localAudioClickViewHolder.divider.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          localAudioClickViewHolder.icon.setBackground(this.resources.getDrawable(R.drawable.audio_book_jingdian));
        else
          localAudioClickViewHolder.icon.setBackgroundDrawable(this.resources.getDrawable(R.drawable.audio_book_jingdian));
        localAudioClickViewHolder.text.setText("");
      }
      break;
    case 1:
      Album localAlbum = this.albums.get(position);
      if (localAlbum != null)
      {
        if (localAlbum.getCoverUrlSmall() == null)
          localAlbumViewHolder.cover.setImageResource(R.drawable.cover_default);
        else
          localAlbumViewHolder.cover.setImageUrl(localAlbum.getCoverUrlSmall(), R.drawable.cover_default);
        localAlbumViewHolder.title.setText(localAlbum.getAlbumTitle());
        localAlbumViewHolder.intro.setText(localAlbum.getAlbumIntro());
        TextView localTextView = localAlbumViewHolder.favoriteCount;
        Resources localResources = this.resources;
        Object[] arrayOfObject = new Object[1];
        int i = (int)(localAlbum.getPlayCount() / 1000L);
        arrayOfObject[0] = i == 0 ? 1 : i;
        localTextView.setText(localResources.getString(R.string.follower_count_format, arrayOfObject));
        localAlbumViewHolder.trackCount.setText(this.resources.getString(R.string.total_track_count, Long.valueOf(localAlbum.getIncludeTrackCount())));
      }
      break;
    default:
      break;
    }
    return convertView;
  }

  @Override
  public final int getItemViewType(int position)
  {
    return position != 0 && position != 4 && position != 8 ? 1 : 0;
  }

  @Override
  public final int getViewTypeCount()
  {
    return 2;
  }

  static final class AudioClickViewHolder
  {
    View divider;
    ImageView icon;
    TextView text;
  }

  static final class AlbumViewHolder
  {
    CoverView cover;
    TextView title;
    TextView intro;
    TextView favoriteCount;
    TextView trackCount;
  }
}
