/*
 * Dismisses the progress HUD on the comment dialog's activity, but only if SVProgressHUD reports
 * one showing there. Running it when no HUD is up does nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.ui.dialog.SVProgressHUD;

final class DismissProgressIfShowingRunnable
        implements Runnable {

    private ChapterCommentDialog dialog;

    DismissProgressIfShowingRunnable(ChapterCommentDialog paramChapterCommentDialog) {
        this.dialog = paramChapterCommentDialog;
    }

    public final void run() {
        if (SVProgressHUD.isShowing(this.dialog.getActivity())) {
            SVProgressHUD.dismiss(this.dialog.getActivity());
            return;
        }
    }
}
