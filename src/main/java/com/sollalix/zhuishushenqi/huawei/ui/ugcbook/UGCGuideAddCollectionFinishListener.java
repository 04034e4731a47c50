/*
 * Dialog button handler that only calls finish on the add-collection activity, the same work
 * UGCGuideAddCollectionCancelListener does.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.DialogInterface;

final class UGCGuideAddCollectionFinishListener implements DialogInterface.OnClickListener {
    private UGCGuideAddCollectionActivity activity;

    UGCGuideAddCollectionFinishListener(UGCGuideAddCollectionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
