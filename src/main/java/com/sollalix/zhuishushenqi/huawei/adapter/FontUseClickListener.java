/*
 * Applies a chosen font: it joins the model's file name and extension into one name and sends it
 * to three places. It posts it as a UserEvent on the shared bus, saves it under the "font_type"
 * key with the adapter's context, and passes it to the adapter's onMessage callback.
 */
package com.sollalix.zhuishushenqi.huawei.adapter;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.UserEvent;
import com.sollalix.zhuishushenqi.huawei.model.FontDataModel;

final class FontUseClickListener implements View.OnClickListener {
    private FontAdapter adapter;
    private FontDataModel model;

    FontUseClickListener(FontAdapter adapter, FontDataModel model) {
        this.adapter = adapter;
        this.model = model;
    }

    public final void onClick(View v) {
        // All three steps use the same joined string, so the bus event, the stored "font_type"
        // value and the callback always agree on one name.
        BusProvider.getInstance().post(new UserEvent(this.model.getFileName() + this.model.getFileNameExt()));
        com.arcsoft.hpay100.b.c.g(this.adapter.context, "font_type", this.model.getFileName() + this.model.getFileNameExt());
        this.adapter.fontCallback.onMessage(this.model.getFileName() + this.model.getFileNameExt());
    }
}
