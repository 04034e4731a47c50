/*
 * Drop callback for the sortable topic-block list. It moves the dropped topic from its old
 * position to its new one and joins every block key with "##". The joined string goes to c.g under
 * the key LocalBlockSort, and the activity's sort flag is then set.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import com.mobeta.android.dslv.DragSortListView;
import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;

import java.util.Iterator;

final class SortBlockDropListener implements DragSortListView.h
{
    private SortHomeTopicActivity activity;

    SortBlockDropListener(SortHomeTopicActivity a)
    {
        this.activity = a;
    }

    @Override
    public final void a(int from, int to)
    {
        // Position 0 is fixed. A drop that starts or ends on it, or that does not move, changes
        // nothing but still sets the sort flag.
        if ((from != 0) && (to != 0) && (from != to))
        {
            HomeTopicBean srcMemo = (HomeTopicBean)activity.adapter.getItem(from);
            SortHomeTopicActivity.SortAdapter adapter = activity.adapter;
            // The item is removed before it is inserted, so to is an index into the shortened
            // list; for example, moving 1 to 3 in [A,B,C,D] gives [A,C,D,B].
            adapter.activity.topics.remove(from);
            adapter.notifyDataSetChanged();
            adapter = activity.adapter;
            adapter.activity.topics.add(to, srcMemo);
            adapter.notifyDataSetChanged();
            StringBuffer buffer = new StringBuffer();
            Iterator it = activity.topics.iterator();
            while (it.hasNext())
            {
                HomeTopicBean topic = (HomeTopicBean)it.next();
                // Each key is followed by "##", so the joined string also ends with the separator.
                buffer.append(topic.getBlock()).append("##");
            } 
            com.arcsoft.hpay100.b.c.g(activity, "LocalBlockSort", buffer.toString());
        }
        activity.setSortInProgress(true);
    }
}
