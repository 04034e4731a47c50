/*
 * Callback that receives a status code through a and finishes the parent activity for every code
 * except 5.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import com.umeng.update.a_2;

final class UpdateResultListener implements a_2
{
    private HomeParentActivity activity;

    UpdateResultListener(HomeParentActivity act)
    {
        this.activity = act;
    }

    @Override
    public final void a(int updateStatusCode)
    {
        switch (updateStatusCode)
        {
            // The default case has no break and falls through into case 5's break, so only code 5
            // leaves the activity running.
            default:
                activity.finish();
            case 5:
            break;
        }
    }
}
