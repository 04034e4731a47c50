/*
 * Forwards a click to the reload listener held by the given CartoonReLoad, and does nothing when
 * none is set.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private CartoonReLoad reLoad;

    ReloadClickListener(CartoonReLoad load) {
        this.reLoad = load;
    }

    @Override
    public final void onClick(View view) {
        if (this.reLoad.reloadListener != null)
            this.reLoad.reloadListener.onReload();
    }
}
