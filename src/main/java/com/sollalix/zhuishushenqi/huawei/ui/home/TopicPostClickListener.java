/*
 * Click handler that opens TweetTabActivity from the topic entry. Before starting it, it calls
 * b_2.a with enter_home_topic. When c.a returns true for FRIST_RUN_POST, it also calls c.b to set
 * that key to false and posts an ExitEvent on the bus.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.ExitEvent;
import com.sollalix.zhuishushenqi.huawei.ui.post.TweetTabActivity;

final class TopicPostClickListener implements View.OnClickListener
{
    private NewHomeTopicFragment fragment;

    TopicPostClickListener(NewHomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
    	   com.umeng.a.b_2.a(fragment.getActivity(), "enter_home_topic");
           Intent intent = new Intent(fragment.getActivity(), TweetTabActivity.class);
           //如果是第一次运行，则 FRIST_RUN_POST 为true
           if(com.arcsoft.hpay100.b.c.a(fragment.getActivity(), "FRIST_RUN_POST", true)){
            com.arcsoft.hpay100.b.c.b(fragment.getActivity(), "FRIST_RUN_POST", false);
            
            // A failure to post ExitEvent is printed, and the screen still opens.
            try {
                BusProvider.getInstance().post(new ExitEvent());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.fragment.startActivity(intent);
    	
    }
}
