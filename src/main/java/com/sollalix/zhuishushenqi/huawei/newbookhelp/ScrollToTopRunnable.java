/*
 * Scrolls AddBookSearchActivity's result list back to the top; it is run on behalf of a
 * SearchResultTask.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

final class ScrollToTopRunnable implements Runnable {

    private AddBookSearchActivity.SearchResultTask holder;
    
    ScrollToTopRunnable(AddBookSearchActivity.SearchResultTask holder) {
        this.holder = holder;
    }

    @Override
    public final void run()
    {
        // A null list is skipped, so nothing happens and nothing fails.
        if(null != holder.activity.searchList)
        {
            // The list is moved past any headers first, then position 0 is selected.
            holder.activity.searchList.setSelectionAfterHeaderView();
            holder.activity.searchList.setSelection(0);//界面滚动到顶部
        }
    }
}
