/*
 * Binds Album objects to rows that show a cover, a title, an intro, a play count and a track
 * count. The indexes passed to findView and setText follow the order of ids in getViewIds.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.util.BaseListAdapter;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;
import com.ximalaya.ting.android.opensdk.model.album.Album;

public final class AlbumItemAdapter extends BaseListAdapter
{
  private Resources resources;

  @Override
  protected final void bindData(int paramInt, Object paramObject)
  {
    // Items must be Album objects. The cover URL is passed on even when it is null.
    Album album = (Album)paramObject;
    findView(0, CoverView.class).setImageUrl(album.getCoverUrlSmall(), R.drawable.cover_default);
    setText(1, album.getAlbumTitle());
    setText(2, album.getAlbumIntro());
    Resources resources = this.resources;
    Object[] formatArgs = new Object[1];
    // The play count is shown in thousands with a floor of 1. For example, 5600 gives 5, and 999
    // gives 0, which becomes 1.
    int i = (int)(album.getPlayCount() / 1000L);
    formatArgs[0] = i == 0 ? 1 : i;
    setText(3, resources.getString(R.string.follower_count_format, formatArgs));
    setText(4, this.resources.getString(R.string.total_track_count, Long.valueOf(album.getIncludeTrackCount())));
  }

  public AlbumItemAdapter(LayoutInflater paramLayoutInflater)
  {
    super(paramLayoutInflater, R.layout.list_item_audio_book);
    this.resources = paramLayoutInflater.getContext().getResources();
  }

  @Override
  protected final int[] getViewIds()
  {
    // Six ids are listed, but bindData only uses the first five; the last one at index 5 is never
    // touched here.
    return new int[] { R.id.iv_cover, R.id.tv_title, R.id.tv_short_intro, R.id.tv_favorite_count, R.id.tv_track_count,
        R.id.iv_track_count };
  }
}
