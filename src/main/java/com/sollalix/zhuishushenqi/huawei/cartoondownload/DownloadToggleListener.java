/*
 * Toggles the download screen's start/stop button. When downloadState is 1, a click switches to
 * state 2, restyles the button, and marks downloading chapters paused in both adapters. It then
 * sends CartoonDownloadService a type 3 request and saves the downloads. Otherwise the click
 * starts downloading, but only after a network check, a check that something is selected, and a
 * check that any selected VIP chapters are accessible.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.List;

final class DownloadToggleListener implements View.OnClickListener {
    private CartoonDownloadActivity activity;

    DownloadToggleListener(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.downloadState == 1) {
            activity.downloadState = 2;
            activity.downloadButtonText.setText("\u5168\u90e8\u6682\u505c");
            activity.downloadButtonText.setTextColor(activity.getResources().getColor(R.color.dark_text_color));
            activity.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_pause_all, 0, 0, 0);
            activity.downloadProgressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.cartoon_pause_progressbar));
            CartoonDownloadActivity.markDownloadingPaused(activity, activity.allChapterAdapter);
            CartoonDownloadActivity.markDownloadingPaused(activity, activity.myDownloadAdapter);
            // The intent names the service explicitly, limits it to this app's package, and
            // carries type 3 plus the book and toc ids.
            Intent intent = new Intent(activity, CartoonDownloadService.class);
            intent.putExtra("type", 3);
            intent.setPackage(activity.getPackageName());
            intent.putExtra("bookid", activity.bookId);
            intent.putExtra("tocid", activity.tocId);
            activity.startService(intent);
            activity.persistDownloads();
        } else if (!com.arcsoft.hpay100.b.c.u(activity)) {
            Toast.makeText(activity, activity.getString(R.string.network_unconnected), Toast.LENGTH_SHORT).show();
        } else if (activity.myDownloadList.isEmpty() && activity.downloadState != 2) {
            Toast.makeText(activity, activity.getString(R.string.select_down_null), Toast.LENGTH_SHORT).show();
        } else {
            // Collects the selected VIP chapters; any that remain after the access check stop the
            // start.
            List<DownloadChapterInfo> vipChapters = new ArrayList<>();
            for (DownloadChapterInfo info : activity.myDownloadList) {
                if (info.isVip()) {
                    vipChapters.add(info);
                }
            }
            // VIP chapters need no purchase when the user already has access to them
            if (UserSession.isVipUser(activity) || activity.canUseMonthlyKey) {
                vipChapters.clear();
            }
            // Starting sets the state to 1, restyles the button, starts the tasks, shows the
            // my-download tab and adds the selection to the download list.
            if (vipChapters.size() == 0) {
                activity.downloadState = 1;
                activity.downloadButtonText.setText("\u5168\u90e8\u5f00\u59cb");
                activity.downloadButtonText.setTextColor(activity.getResources().getColor(R.color.red_text_color));
                activity.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_download_start, 0, 0, 0);
                activity.downloadProgressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.cartoon_downloading_progressbar));
                activity.startDownloadTasks();
                activity.showMyDownloadTab(true);
                activity.addSelectedToDownloadList();
            } else {
                // The first VIP chapter's title goes to the dialog, and freeCount is the rest: 10
                // selected with 3 VIP gives 7. Users who are not logged in get the login screen
                // instead.
                String title = vipChapters.get(0).getTitle();
                int freeCount = activity.myDownloadList.size() - vipChapters.size();
                if (UserSession.isLoggedIn()) {
                    UserSession.showVipPurchaseDialog(activity, activity.bookId, activity.tocId, title, activity.bookTitle, freeCount);
                } else {
                    activity.startActivity(AuthLoginActivity.createIntent(activity));
                }
            }
        }
    }
}
