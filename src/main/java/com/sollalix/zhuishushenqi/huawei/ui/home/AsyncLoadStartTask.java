/*
 * Runnable that, when run, starts a new UpdateCheckTask of the held activity by calling execute
 * with an empty Void array.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

final class AsyncLoadStartTask implements Runnable
{
    private HomeParentActivity activity;

    AsyncLoadStartTask(HomeParentActivity act)
    {
        this.activity = act;
    }

    public final void run()
    {
        activity.new UpdateCheckTask().execute(new Void[0]);
    }
}
