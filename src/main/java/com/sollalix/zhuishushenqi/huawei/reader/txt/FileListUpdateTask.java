/*
 * Runnable that hands the scanning activity's txtFiles list to its adapter, then shows that same
 * list's size through showCount.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

final class FileListUpdateTask implements Runnable {

    private ScanTxtFileActivity activity;

    FileListUpdateTask(ScanTxtFileActivity scanTxtFileActivity) {
        this.activity = scanTxtFileActivity;
    }

    @Override
    public final void run() {
        this.activity.adapter.setFiles(this.activity.txtFiles);
        this.activity.showCount(this.activity.txtFiles.size());
    }
}
