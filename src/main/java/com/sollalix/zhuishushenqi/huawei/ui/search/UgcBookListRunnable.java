/*
 * Hands the book lists from a search result to the fragment when run, tagged with the handler's
 * keyword.
 */
package com.sollalix.zhuishushenqi.huawei.ui.search;

import com.sollalix.zhuishushenqi.huawei.model.SearchListModel;

import java.util.List;

final class UgcBookListRunnable
  implements Runnable
{
  private SearchListHandler owner;
  private Object data;

  UgcBookListRunnable(SearchListHandler owner, Object data)
  {
    this.owner = owner;
    this.data = data;
  }

  @Override
  public final void run()
  {
    // Null data, or a result that is not a SearchListModel, throws here, and the catch then puts
    // the fragment in state 3.
    try
    {
      List<SearchListModel.BookList> bookLists = ((SearchListModel)this.data).getUgcbooklists();
      this.owner.fragment.handleBookLists(this.owner.keyword, bookLists);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.owner.fragment.setState(3);
    }
  }
}
