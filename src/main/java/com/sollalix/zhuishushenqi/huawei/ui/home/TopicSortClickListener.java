/*
 * Click handler that opens SortHomeTopicActivity and passes the fragment's topic blocks as the
 * list extra.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;

final class TopicSortClickListener implements View.OnClickListener
{
    private HomeTopicFragment fragment;

    TopicSortClickListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        // When the blocks are null or empty, the click does nothing, so the sort screen is never
        // opened without items.
        if ((fragment.topicBlocks == null) || (fragment.topicBlocks.size() <= 0))
            return;
        Intent intent = new Intent(fragment.getActivity(), SortHomeTopicActivity.class);
        intent.putExtra("list", fragment.topicBlocks);
        fragment.startActivity(intent);
    }
}
