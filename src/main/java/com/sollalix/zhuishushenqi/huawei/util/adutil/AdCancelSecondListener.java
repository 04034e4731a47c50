/*
 * Cancel handler for the prompt BaseAdvert.processClick builds while
 * MyApplication.apkConfirmPending is set; it only dismisses and records nothing.
 */
package com.sollalix.zhuishushenqi.huawei.util.adutil;

import android.content.DialogInterface;

final class AdCancelSecondListener implements DialogInterface.OnClickListener {

    AdCancelSecondListener(BaseAdvert baseAdvert) { }

    @Override
    public final void onClick(final DialogInterface paramDialogInterface, final int paramInt) {
        paramDialogInterface.dismiss();
    }
}
