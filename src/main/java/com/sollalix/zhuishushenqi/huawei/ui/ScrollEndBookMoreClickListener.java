/*
 * Opens the full tail book list from the scroll-style end page. Before opening, it sends a
 * boutiqueBookMoreClick tracker event depending on the entries in MyApplication.abTestGroups.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.view.View;

import com.adhoc.adhocsdk.AdhocTracker;
import com.sollalix.zhuishushenqi.huawei.MyApplication;

import java.util.List;

final class ScrollEndBookMoreClickListener
        implements View.OnClickListener
{
    private ReaderScrollEndPageActivity activity;
    /**
     * Passed unchanged to openTailBookList.
     */
    private List books;

    ScrollEndBookMoreClickListener(ReaderScrollEndPageActivity paramReaderScrollEndPageActivity, List paramList)
    {
        this.activity = paramReaderScrollEndPageActivity;
        this.books = paramList;
    }

    public final void onClick(View paramView)
    {
        try
        {
            if (MyApplication.abTestGroups.contains(""))
                AdhocTracker.track("boutiqueBookMoreClick", Integer.valueOf(1));
            else if (MyApplication.abTestGroups.contains(""))
                AdhocTracker.track("boutiqueBookMoreClick", Integer.valueOf(1));
            ReaderScrollEndPageActivity.openTailBookList(this.activity, this.books);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
}
