/*
 * Switches the download screen to the all-chapters tab. The add-download underline takes
 * btn_bg_red_zs and the my-download underline bg_gray, and the chapter grid replaces the
 * my-download grid.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.view.View;

import com.sollalix.zhuishushenqi.huawei.R;

final class UpdateTabColorRunnable implements Runnable {
    private CartoonDownloadActivity activity;

    UpdateTabColorRunnable(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.addDownloadLine.setBackgroundColor(this.activity.getResources().getColor(R.color.btn_bg_red_zs));
        activity.myDownloadLine.setBackgroundColor(this.activity.getResources().getColor(R.color.bg_gray));
        activity.myDownloadGrid.setVisibility(View.GONE);
        activity.allChapterGrid.setVisibility(View.VISIBLE);
    }
}
