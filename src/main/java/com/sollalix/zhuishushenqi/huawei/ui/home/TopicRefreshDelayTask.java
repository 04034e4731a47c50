/*
 * Runnable posted by TopicRefreshListener that reloads the topics of that listener's fragment once
 * its delay has passed.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

final class TopicRefreshDelayTask implements Runnable
{
    private TopicRefreshListener listener;

    TopicRefreshDelayTask(TopicRefreshListener l)
    {
        this.listener = l;
    }

    public final void run()
    {
        listener.fragment.reloadTopics();
    }
}
