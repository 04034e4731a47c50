/*
 * Handles a tap on an add-book search result: the tapped book's id is posted as a
 * SearchSelectEvent and the search screen closes.
 */
package com.sollalix.zhuishushenqi.huawei.newbookhelp;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.SearchSelectEvent;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;

final class SearchResultClickListener implements AdapterView.OnItemClickListener {

    private AddBookSearchActivity owner;
    
    SearchResultClickListener(AddBookSearchActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) // 图书选择事件
    {
        try
        {
            // List positions include header views, so they are subtracted. With one header,
            // tapping position 3 reads adapter item 2, and tapping the header gives -1, which the
            // range check rejects.
            int idx = position - owner.searchList.getHeaderViewsCount();
            if (idx >= 0 && idx < owner.resultAdapter.getCount())
            {
                BookSummary book = owner.resultAdapter.getItem(idx); // 查询适配器
                // A null item leaves the screen open; any exception in the lookup is printed and
                // the tap is ignored.
                if(book != null) {
                    EventBus.getInstance().post(new SearchSelectEvent(book.getId()));
                    owner.finish();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
