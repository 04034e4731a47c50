/*
 * Click handler that refreshes the shelf through the static HomeShelfFragment.refreshShelf helper.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.view.View;

final class ShelfRefreshClickListener implements View.OnClickListener
{
    private HomeShelfFragment fragment;

    ShelfRefreshClickListener(HomeShelfFragment f)
    {
        this.fragment = f;
    }

    public final void onClick(View v)
    {
        HomeShelfFragment.refreshShelf(fragment);
    }
}
