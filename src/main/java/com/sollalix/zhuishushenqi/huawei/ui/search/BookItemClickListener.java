/*
 * Opens the book a user taps in the search results, after sending analytics labels chosen by the
 * search flags the fragment holds. Header rows are subtracted from the position before the adapter
 * is asked for the book. A book with a promotion link opens a site-jump dialog instead of the
 * detail page. Any exception is printed and the rest of the handler is skipped.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.widget.SiteJumpDialog;

final class BookItemClickListener
  implements AdapterView.OnItemClickListener
{
  private SearchBookFragment fragment;

  BookItemClickListener(SearchBookFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    try
    {
      // Each flag is tested on its own, so several labels can go out for one tap.
      if (this.fragment.fromHotRecommend)
        AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "热门推荐列表页");
      if (this.fragment.hotWordSearch)
        AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "热词结果列表页");
      if (this.fragment.monthlySearch)
        AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "搜索包月有结果列表页");
      // The else binds only to h5Search, so one of these two labels is sent on every tap whatever
      // the other flags hold.
      if (this.fragment.h5Search)
        AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "包月专区搜索有结果列表页");
      else
        AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "搜索全部有结果列表页");
      // Header rows count in position: with one header, position 3 gives index 2, and tapping the
      // header gives -1, which the range check skips.
      int index = position - this.fragment.listView.getHeaderViewsCount();
      if ((index >= 0) && (index < this.fragment.adapter.getCount()))
      {
        BookSummary book = this.fragment.adapter.getBook(index);
        if (book != null)
        {
          if (book.getPromLink() == null)
          {
            Intent intent = BookInfoActivity.buildIntent(this.fragment.getActivity(), book.getId());
            intent.putExtra("from_search_to_bookdetail", true);
            if (this.fragment.fromHotRecommend)
              intent.putExtra("whereClick", "recommend");
            if (this.fragment.hotWordSearch)
              intent.putExtra("whereClick1", "hotsearch");
            if (this.fragment.monthlySearch)
            {
              intent.putExtra("whereClick2", "monthlysearch");
              AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "搜索结果VIP书籍点击量");
            }
            // As with the labels above, exactly one of whereClick3 and whereClick4 is set, decided
            // by h5Search alone.
            if (this.fragment.h5Search)
              intent.putExtra("whereClick3", "h5search");
            else
              intent.putExtra("whereClick4", "allsearch");
            this.fragment.startActivity(intent);
          }
          else
          {
            new SiteJumpDialog(this.fragment.getActivity(), book.getPromLink()).showDialog();
          }
        }
      }
      // Sent for every tap that gets this far, including header taps and rows whose book is null.
      AnalyticsTracker.trackNewSearchClick(this.fragment.getActivity(), "搜索结果点击量");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
