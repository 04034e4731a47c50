/*
 * Cancel handler for the fallback prompt in BaseAdvert.processClick, used when no earlier branch
 * applies; it only dismisses and records nothing.
 */
package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.content.DialogInterface;

final class AdCancelThirdListener implements DialogInterface.OnClickListener {

    AdCancelThirdListener(BaseAdvert baseAdvert) { }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
        paramDialogInterface.dismiss();
    }
}
