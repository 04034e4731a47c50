/*
 * Sends each click to ReaderRandomActionBar.dispatchClick along with the bar it was built with and
 * the clicked view's id, so one instance can serve several views, told apart only by that id.
 */
package com.sollalix.zhuishushenqi.huawei.reader.random;

import android.view.View;

final class ActionBarClickListener implements View.OnClickListener {
    private ReaderRandomActionBar actionBar;

    ActionBarClickListener(ReaderRandomActionBar actionBar2) {
        actionBar = actionBar2;
    }

    @Override
    public final void onClick(View arg3) {
        ReaderRandomActionBar.dispatchClick(actionBar, arg3.getId());
    }
}
