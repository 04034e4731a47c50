/*
 * Dialog button handler that saves the add-collection activity's current work as a draft. It
 * starts a new SaveDraftTask, an inner task bound to that activity, with no arguments.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

import android.content.DialogInterface;

final class UGCGuideAddCollectionSaveListener implements DialogInterface.OnClickListener {
    private UGCGuideAddCollectionActivity activity;

    UGCGuideAddCollectionSaveListener(UGCGuideAddCollectionActivity activity) {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which) {
        UGCGuideAddCollectionActivity collectionActivity = this.activity;
        collectionActivity.new SaveDraftTask().start(new Void[0]);
    }
}
