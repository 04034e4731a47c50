/*
 * Confirm handler for the fallback prompt in BaseAdvert.processClick, reached when c.t returns
 * false. It posts an EventMarker first, then calls onAdClick and recordDownload on the advert; the
 * no-prompt path in processClick does the same steps but posts the marker last.
 */
package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.EventMarker;

final class AdDownloadConfirmThirdListener implements DialogInterface.OnClickListener {

    private BaseAdvert advert;
    private Context context;
    private View view;

    AdDownloadConfirmThirdListener(BaseAdvert advert, View view, Context context) {
        this.advert = advert;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventBus.getInstance().post(new EventMarker());
        advert.onAdClick(view);
        advert.recordDownload(context);
    }
}
