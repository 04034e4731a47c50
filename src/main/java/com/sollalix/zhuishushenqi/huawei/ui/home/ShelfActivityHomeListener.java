/*
 * Click handler that opens the home activity's menu; it casts the fragment's host to HomeActivity,
 * so the fragment must be attached to one.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.View;

final class ShelfActivityHomeListener implements View.OnClickListener
{
    private HomeShelfFragment fragment;

    ShelfActivityHomeListener(HomeShelfFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        ((HomeActivity)fragment.getActivity()).openMenu();
    }
}
