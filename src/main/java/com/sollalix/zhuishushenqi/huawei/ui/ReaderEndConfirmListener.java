/*
 * Confirm button of the download dialog that ReaderEndAdClickListener shows when control_ad_switch
 * is on. It opens the advert for the tapped view and records the download against the activity.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;
import android.view.View;

final class ReaderEndConfirmListener
        implements DialogInterface.OnClickListener
{
    private ReaderEndAdClickListener owner;
    private View view;

    ReaderEndConfirmListener(ReaderEndAdClickListener paramReaderEndAdClickListener, View paramView)
    {
        this.owner = paramReaderEndAdClickListener;
        this.view = paramView;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        this.owner.activity.advert.onAdClick(this.view);
        this.owner.activity.advert.recordDownload(this.owner.activity.activity);
    }
}
