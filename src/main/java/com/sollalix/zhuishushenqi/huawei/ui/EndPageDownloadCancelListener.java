package com.sollalix.zhuishushenqi.huawei.ui;

import android.content.DialogInterface;

final class EndPageDownloadCancelListener implements DialogInterface.OnClickListener {
    EndPageDownloadCancelListener(ReaderSlideEndPageActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
