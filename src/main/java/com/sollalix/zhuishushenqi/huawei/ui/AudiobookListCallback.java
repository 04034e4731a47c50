package com.sollalix.zhuishushenqi.huawei.ui;

import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.List;

final class AudiobookListCallback
  implements IDataCallBack
{
  private AudiobookCategoryListActivity activity;
  private boolean canLoadMore;

  AudiobookListCallback(AudiobookCategoryListActivity activity, boolean canLoadMore)
  {
    this.activity = activity;
    this.canLoadMore = canLoadMore;
  }

  @Override
  public final void onError(int code, String message)
  {
    if (AudiobookCategoryListActivity.isActive(this.activity))
    {
      this.activity.loadingFooter.setVisibility(8);
      if (this.canLoadMore)
        this.activity.showError();
      else
        ActivityStack.showToast(this.activity, "");
    }
    AudiobookCategoryListActivity.setLoadingState(this.activity, true);
    this.activity.loadingMore = this.activity.loadedOnce && AudiobookCategoryListActivity.isActive(this.activity);
  }

  @Override
  public final void onSuccess(Object result)
  {
    AlbumList albumList = (AlbumList)result;
    try
    {
      this.activity.loadingFooter.setVisibility(8);
      int totalPage = albumList.getTotalPage();
      List<Album> albums = albumList.getAlbums();
      if (albums.size() > 0)
      {
        this.activity.exhausted = this.activity.page >= totalPage;
        this.activity.showContent();
        this.activity.albums.addAll(albums);
        this.activity.albumAdapter.setData(this.activity.albums);
        if (!AudiobookCategoryListActivity.canPage(this.activity) || !this.activity.exhausted)
        {
          this.activity.listView.setOnLastItemListener(this.activity.scrollListener);
          this.activity.page++;
        }
        else
        {
          this.activity.listView.setOnLastItemListener(null);
        }
      }
      else if (AudiobookCategoryListActivity.isActive(this.activity))
      {
        if (this.canLoadMore)
          this.activity.showEmpty();
        else
          this.activity.listView.setOnLastItemListener(null);
      }
      AudiobookCategoryListActivity.setLoadingState(this.activity, true);
      this.activity.loadingMore = this.activity.loadedOnce && AudiobookCategoryListActivity.isActive(this.activity);
    }
    catch (Exception e)
    {
      // failures while applying the page are ignored
    }
  }
}
