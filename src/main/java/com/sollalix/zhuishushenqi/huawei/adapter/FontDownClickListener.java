/*
 * Starts a font download from a row's download button. It marks the model as downloading and
 * switches the row to its progress bar at once through FontAdapter.applyState. It then reports the
 * model and its position to the adapter's callback.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;

final class FontDownClickListener implements View.OnClickListener {
    private FontAdapter adapter;
    private FontAdapter.FontViewHolder holder;
    private FontDataModel model;
    private int position;

    FontDownClickListener(FontAdapter adapter, FontDataModel model, FontAdapter.FontViewHolder holder, int position) {
        this.adapter = adapter;
        this.model = model;
        this.holder = holder;
        this.position = position;
    }

    public final void onClick(View v) {
        // The state is set before applyState reads it back, so the row shows only the progress bar
        // (state 3) without waiting for a full list refresh.
        this.model.setState(3);
        FontAdapter.applyState(this.holder, this.model.getState());
        this.adapter.fontCallback.onItemDone(this.model, this.position);
    }
}
