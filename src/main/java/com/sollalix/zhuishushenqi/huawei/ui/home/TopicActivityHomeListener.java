/*
 * Click handler that opens the home activity's menu; it casts the fragment's host to HomeActivity,
 * so the fragment must be attached to one.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.View;

final class TopicActivityHomeListener implements View.OnClickListener
{
    private HomeTopicFragment fragment;

    TopicActivityHomeListener(HomeTopicFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        ((HomeActivity)this.fragment.getActivity()).openMenu();
    }
}
