/*
 * Item click handler for the paged grid of topic blocks. It turns the clicked cell into an index
 * in the fragment's full block list and picks a target screen by the block key. It then hands the
 * intent to HomeTopicFragment.openTopic together with the block key and name.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.HomeTopicBean;
import com.sollalix.zhuishushenqi.huawei.newbookhelp.NewBookHelpFirstPageActivity2;
import com.sollalix.zhuishushenqi.huawei.ui.post.CommonPostListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.GirlTopicListActivity;
import com.sollalix.zhuishushenqi.huawei.ui.post.ReviewListActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;

final class TopicGridItemClickListener implements AdapterView.OnItemClickListener
{
    private HomeTopicFragment fragment;

    TopicGridItemClickListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onItemClick(AdapterView<?> parent, View v, int position, long l)
    {
        try
        {
            // Each page holds pageSize cells, so the index in the full list is the page times
            // pageSize plus the cell position; for example, page 2 with 8 cells per page and cell
            // 3 gives index 19.
            int index = (this.fragment.currentPage * this.fragment.pageSize) + position;
            HomeTopicBean topicBean = this.fragment.topicBlocks.get(index);
            Intent i = null;
            // Four block keys, help, review, ramble and girl, get their own screens; any other key
            // falls through to a generic post list built from the block key and name.
            if ("help".equals(topicBean.getBlock()))
            {
                i = new Intent(this.fragment.getActivity(), NewBookHelpFirstPageActivity2.class);
                i.putExtra("post_block", topicBean.getBlock());
                // Only the help block records an analytics event at this point.
                AnalyticsTracker.trackNewBookHelp(this.fragment.getActivity(), "书荒互助入口点击");
            } else if ("review".equals(topicBean.getBlock())) {
                i = new Intent(this.fragment.getActivity(), ReviewListActivity.class);
            } else if ("ramble".equals(topicBean.getBlock())) {
                i = new Intent(this.fragment.getActivity(), CommonPostListActivity.class);
                i.putExtra("post_block_title", topicBean.getName());
            } else if ("girl".equals(topicBean.getBlock())) {
                i = new Intent(this.fragment.getActivity(), GirlTopicListActivity.class);
            } else {
                i = CommonPostListActivity.newIntent(this.fragment.getActivity(), topicBean.getBlock(), topicBean.getName());
            }
            HomeTopicFragment.openTopic(this.fragment, this.fragment.getActivity(), topicBean.getBlock(), i, topicBean.getName());
        } catch (Exception e)
        {
            // Any exception, including an index past the end of the list, is printed and the click
            // is dropped.
            e.printStackTrace();
        }
    }
}
