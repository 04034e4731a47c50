/*
 * Shows albums as a list with three header rows at positions 0, 4 and 8 and album rows everywhere
 * else. getItemViewType picks the row kind. getView then inflates a view and its holder for that
 * kind, or reuses a recycled one through the view's tag, and fills it. Header positions are still
 * slots in albums, so getCount includes them and album rows read albums.get(position) directly.
 */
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
  /**
   * Indexed by list position, header slots included. It may be null, which shows as an empty list.
   */
  private List<Album> albums;
  private Context context;
  private LayoutInflater inflater;
  private Resources resources;

  public AlbumAdapter(List<Album> paramList, Context paramContext, LayoutInflater paramLayoutInflater)
  {
    this.albums = paramList;
    this.context = paramContext;
    // Rows are inflated from the context argument, while resources come from the passed inflater's
    // context. The passed inflater is used for nothing else.
    this.inflater = LayoutInflater.from(this.context);
    this.resources = paramLayoutInflater.getContext().getResources();
  }

  /**
   * Only swaps the reference and does not call notifyDataSetChanged, so the caller must trigger
   * the redraw.
   */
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
    // Gives Integer 0 when no list is set. In that case getCount is 0, so no valid position
    // exists.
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
    AlbumViewHolder albumHolder;
    AudioClickViewHolder audioHolder;
    // Because getViewTypeCount returns 2, a recycled convertView comes from the same view type, so
    // the tag casts below match the holder created here.
    if (convertView == null)
    {
      switch (viewType)
      {
      case 0:
        audioHolder = new AudioClickViewHolder();
        convertView = this.inflater.inflate(R.layout.list_item_audio_click, null);
        audioHolder.divider = convertView.findViewById(R.id.audio_book_top_gray_view);
        // The result is discarded; only the holder fields below are used later.
        convertView.findViewById(R.id.audio_book_click_layout);
        audioHolder.icon = (ImageView)convertView.findViewById(R.id.audio_book_click_left_image);
        audioHolder.text = (TextView)convertView.findViewById(R.id.audio_book_click_left_text);
        convertView.setTag(audioHolder);
        albumHolder = null;
        break;
      case 1:
        albumHolder = new AlbumViewHolder();
        convertView = this.inflater.inflate(R.layout.list_item_audio_book, null);
        convertView.findViewById(R.id.datalayout);
        albumHolder.cover = (CoverView)convertView.findViewById(R.id.iv_cover);
        albumHolder.title = (TextView)convertView.findViewById(R.id.tv_title);
        albumHolder.intro = (TextView)convertView.findViewById(R.id.tv_short_intro);
        albumHolder.favoriteCount = (TextView)convertView.findViewById(R.id.tv_favorite_count);
        albumHolder.trackCount = (TextView)convertView.findViewById(R.id.tv_track_count);
        convertView.setTag(albumHolder);
        audioHolder = null;
        break;
      default:
        albumHolder = null;
        audioHolder = null;
        break;
      }
    }
    else
    {
      switch (viewType)
      {
      case 0:
        audioHolder = (AudioClickViewHolder)convertView.getTag();
        albumHolder = null;
        break;
      case 1:
        albumHolder = (AlbumViewHolder)convertView.getTag();
        audioHolder = null;
        break;
      // getItemViewType only returns 0 or 1, so the default branches leave both holders null but
      // are not reached.
      default:
        audioHolder = null;
        albumHolder = null;
        break;
      }
    }
    switch (viewType)
    {
    case 0:
      // section headers at positions 0, 4 and 8
      if (position == 0)
      {
        audioHolder.divider.setVisibility(View.GONE);
        // The API 16 check chooses between setBackground and the older setBackgroundDrawable. The
        // three headers differ only in drawable and in the divider, which is gone above the first
        // header and visible above the other two.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          audioHolder.icon.setBackground(this.resources.getDrawable(R.drawable.audio_book_zuixin));
        else
          audioHolder.icon.setBackgroundDrawable(this.resources.getDrawable(R.drawable.audio_book_zuixin));
        audioHolder.text.setText("");
      }
      if (position == 4)
      {
        audioHolder.divider.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          audioHolder.icon.setBackground(this.resources.getDrawable(R.drawable.audio_book_zuire));
        else
          audioHolder.icon.setBackgroundDrawable(this.resources.getDrawable(R.drawable.audio_book_zuire));
        audioHolder.text.setText("");
      }
      if (position == 8)
      {
        audioHolder.divider.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
          audioHolder.icon.setBackground(this.resources.getDrawable(R.drawable.audio_book_jingdian));
        else
          audioHolder.icon.setBackgroundDrawable(this.resources.getDrawable(R.drawable.audio_book_jingdian));
        audioHolder.text.setText("");
      }
      break;
    case 1:
      // The row binds albums.get(position) even though header slots share the same list. A null
      // entry leaves whatever a recycled row showed before.
      Album album = this.albums.get(position);
      if (album != null)
      {
        // A missing small cover URL shows the default drawable instead of loading an image.
        if (album.getCoverUrlSmall() == null)
          albumHolder.cover.setImageResource(R.drawable.cover_default);
        else
          albumHolder.cover.setImageUrl(album.getCoverUrlSmall(), R.drawable.cover_default);
        albumHolder.title.setText(album.getAlbumTitle());
        albumHolder.intro.setText(album.getAlbumIntro());
        TextView favoriteCountView = albumHolder.favoriteCount;
        Resources resources = this.resources;
        Object[] formatArgs = new Object[1];
        // The play count is shown in thousands, truncated, with a floor of 1. For example, 2500
        // gives 2, and 800 gives 0, which becomes 1.
        int i = (int)(album.getPlayCount() / 1000L);
        formatArgs[0] = i == 0 ? 1 : i;
        favoriteCountView.setText(resources.getString(R.string.follower_count_format, formatArgs));
        albumHolder.trackCount.setText(this.resources.getString(R.string.total_track_count, Long.valueOf(album.getIncludeTrackCount())));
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
    // Only positions 0, 4 and 8 are headers, so rows past position 8 all belong to the last
    // section.
    return position != 0 && position != 4 && position != 8 ? 1 : 0;
  }

  @Override
  public final int getViewTypeCount()
  {
    return 2;
  }

  /**
   * Holder for header rows, stored in the row view's tag.
   */
  static final class AudioClickViewHolder
  {
    View divider;
    ImageView icon;
    TextView text;
  }

  /**
   * Holder for album rows, stored in the row view's tag.
   */
  static final class AlbumViewHolder
  {
    CoverView cover;
    TextView title;
    TextView intro;
    TextView favoriteCount;
    TextView trackCount;
  }
}
