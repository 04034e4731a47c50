package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;
import android.view.View;

/**
 * The advert's download was confirmed.
 */
final class EndPageDownloadConfirmListener implements DialogInterface.OnClickListener {
    private final ReaderSlideEndPageActivity activity;
    private final View view;

    EndPageDownloadConfirmListener(ReaderSlideEndPageActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.advert.onAdClick(this.view);
        this.activity.advert.recordDownload(this.activity);
    }
}
