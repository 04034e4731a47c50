/*
 * Applies one page of audiobook albums, loaded from the SDK, to AudiobookCategoryListActivity and
 * updates its paging state. Both outcomes hide the footer and mark the page as loaded. Both then
 * recompute noMoreAlbums from pageLoaded and isKuwoLoading. The canLoadMore flag picks between a
 * full-screen state (error or empty view) and a lighter reaction (a toast, or removing the
 * last-item listener). The list keeps reporting its last item only while more pages can still be
 * fetched.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;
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
    // Error feedback is given only while isKuwoLoading reports true for the activity. The loaded
    // flag is set in every case.
    if (AudiobookCategoryListActivity.isKuwoLoading(this.activity))
    {
      this.activity.footerView.setVisibility(View.GONE);
      if (this.canLoadMore)
        this.activity.showError();
      else
        ActivityStack.showToast(this.activity, "");
    }
    AudiobookCategoryListActivity.markPageLoaded(this.activity, true);
    // markPageLoaded has just set pageLoaded to true, so this is in effect the isKuwoLoading
    // result.
    this.activity.noMoreAlbums = this.activity.pageLoaded && AudiobookCategoryListActivity.isKuwoLoading(this.activity);
  }

  @Override
  public final void onSuccess(Object result)
  {
    AlbumList albumList = (AlbumList)result;
    try
    {
      this.activity.footerView.setVisibility(View.GONE);
      int totalPage = albumList.getTotalPage();
      List<Album> albums = albumList.getAlbums();
      if (albums.size() > 0)
      {
        // Example: page 3 with totalPage 3 gives reachedEnd true. Page 2 of 3 gives false.
        this.activity.reachedEnd = this.activity.page >= totalPage;
        this.activity.showContent();
        this.activity.albums.addAll(albums);
        this.activity.adapter.setData(this.activity.albums);
        // The list keeps listening for the last item, and page advances, unless preview has exited
        // and the end is reached. Otherwise the listener is removed, so no further page is
        // requested.
        if (!AudiobookCategoryListActivity.isPreviewExited(this.activity) || !this.activity.reachedEnd)
        {
          this.activity.listView.setOnLastItemListener(this.activity.lastItemListener);
          this.activity.page++;
        }
        else
        {
          this.activity.listView.setOnLastItemListener(null);
        }
      }
      else if (AudiobookCategoryListActivity.isKuwoLoading(this.activity))
      {
        if (this.canLoadMore)
          this.activity.showEmpty();
        else
          this.activity.listView.setOnLastItemListener(null);
      }
      // This sits inside the try, so an exception earlier in the method skips marking the page
      // loaded.
      AudiobookCategoryListActivity.markPageLoaded(this.activity, true);
      this.activity.noMoreAlbums = this.activity.pageLoaded && AudiobookCategoryListActivity.isKuwoLoading(this.activity);
    }
    catch (Exception e)
    {
      // failures while applying the page are ignored
    }
  }
}
