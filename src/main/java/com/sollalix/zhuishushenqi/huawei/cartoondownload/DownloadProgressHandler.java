/*
 * Applies download events to the download screen on the thread that owns the handler. The
 * message's what value picks the update. Value 1 sets the progress bar and label, and resets them
 * once finished. Value 2 shows the content and fills both chapter adapters, value 3 updates the
 * download button and refills the adapters, and value 4 marks a chapter in both adapters; other
 * values are ignored.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.activeandroid.util.Log;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;

final class DownloadProgressHandler extends Handler {
    private CartoonDownloadActivity activity;

    DownloadProgressHandler(CartoonDownloadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                // arg1 is a percentage and arg2 is 1 when finished; obj must be an Integer chapter
                // index, or the cast fails.
                int progress = message.arg1;
                Boolean finished = message.arg2 == 1;
                int chapterIndex = (Integer) message.obj;
                this.activity.downloadProgressBar.setVisibility(View.VISIBLE);
                this.activity.downloadProgressText.setVisibility(View.VISIBLE);
                this.activity.downloadProgressBar.setProgress(progress);
                // The float conversion gives labels such as "50.0%".
                this.activity.downloadProgressText.setText(((float) progress) + "%");
                Log.i("zhy", "-pro == " + progress + "  -- - chapterIndex ========= " + chapterIndex);
                // The reset runs only when arg2 is 1 and arg1 is at least 100; arg1 99 with arg2 1
                // just updates the bar.
                if (!finished || progress <= 99) {
                    return;
                }
                CartoonDownloadActivity.updateDownloadButton(this.activity, 0L);
                this.activity.downloadProgressBar.setProgress(0);
                this.activity.downloadProgressText.setText("0%");
                this.activity.downloadProgressBar.setVisibility(View.INVISIBLE);
                this.activity.downloadProgressText.setVisibility(View.INVISIBLE);
                // The saved total download size is zeroed along with the button.
                DownloadStatusRecord.updateCurAllFileDownSize(this.activity.downloadStatus, 0L);
                this.activity.myDownloadAdapter.onDownloadFinished();
                return;
            case 2:
                this.activity.showContent();
                this.activity.myDownloadAdapter.setData(this.activity.allChapterList, false);
                this.activity.allChapterAdapter.setData(this.activity.pendingChapters, true);
                CartoonDownloadActivity.hideEmptyViewAndRefresh(this.activity);
                return;
            case 3:
                // obj must be a Long size, which goes to the button update.
                long downloadedSize = (Long) message.obj;
                CartoonDownloadActivity.updateDownloadButton(this.activity, downloadedSize);
                this.activity.myDownloadAdapter.setData(this.activity.allChapterList, false);
                this.activity.allChapterAdapter.setData(this.activity.pendingChapters, true);
                return;
            case 4:
                // arg1 goes to both adapters; the last flag is false for the download list and
                // true for the all-chapters list.
                int adapterProgress = message.arg1;
                CartoonDownloadActivity.markChapterDownloaded(this.activity, this.activity.myDownloadAdapter, adapterProgress, false);
                CartoonDownloadActivity.markChapterDownloaded(this.activity, this.activity.allChapterAdapter, adapterProgress, true);
                return;
            default:
                return;
        }
    }
}
