/*
 * Scrolls the add-book activity's result list back to its first row, reaching the activity through
 * the search task. Nothing happens while the list is null.
 */
package com.sollalix.zhuishushenqi.huawei.ui.ugcbook;

final class UGCGuideResetSelectionRunnable implements Runnable {
    private UGCGuideAddBookActivity.SearchBooksTask holder;

    UGCGuideResetSelectionRunnable(UGCGuideAddBookActivity.SearchBooksTask holder) {
        this.holder = holder;
    }

    public final void run() {
        if (this.holder.activity.resultList != null) {
            this.holder.activity.resultList.setSelection(0);
        }
    }
}
