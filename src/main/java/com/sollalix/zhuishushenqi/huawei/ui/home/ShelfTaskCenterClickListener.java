/*
 * Click handler that opens TaskCenterActivity with the extra needShowSign set to true.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Intent;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.ui.welfare.TaskCenterActivity;

final class ShelfTaskCenterClickListener implements View.OnClickListener
{
    private HomeShelfFragment fragment;

    ShelfTaskCenterClickListener(HomeShelfFragment paramHomeShelfFragment)
    {
        this.fragment = paramHomeShelfFragment;
    }

    public final void onClick(View paramView)
    {
        try
        {
            Intent intent = new Intent(this.fragment.getActivity(), TaskCenterActivity.class);
            intent.putExtra("needShowSign", true);
            this.fragment.startActivity(intent);
            return;
        }
        catch (Exception e)
        {
            // Any exception thrown while building or starting the intent is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }
}
