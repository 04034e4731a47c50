/*
 * Task listener for opening a cartoon chapter. When the task returns a result, it hides the
 * activity's loading view. It then either reads the chapter by index in the activity's current
 * chapter mode or opens it at a page offset, depending on the fromCache flag. That flag, the
 * chapter index and the page offset are fixed at construction and only forwarded to the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

/**
 * onStart only reports a problem: it hides the loading view and shows one of two toasts,
 * chosen by c.u(activity).
 */
final class BookOpenCallback implements TaskListener {
    private CartoonReaderActivity activity;
    private int chapterIndex;
    private int pageOffset;
    private boolean fromCache;

    BookOpenCallback(CartoonReaderActivity activity, boolean fromCache, int chapterIndex, int pageOffset) {
        this.activity = activity;
        this.fromCache = fromCache;
        this.chapterIndex = chapterIndex;
        this.pageOffset = pageOffset;
    }

    public final void onStart(Object extra){
        CartoonReaderActivity.showLoading(this.activity, false);
        // When c.u(activity) is false the no-network message is shown; otherwise the message
        // asking the user to retry reading the work.
        if(!c.u(activity)) {
            ActivityStack.showToast(activity, "您当前没有网络，请联网后操作");
        } else {
            ActivityStack.showToast(activity, "作品读取异常，请重试操作！");
        }
    }

    public final void onResult(Object result) {
        // Any exception from these activity calls is caught here and nothing is reported.
        try {
            this.activity.hideLoading();
            if(this.fromCache) {
                CartoonReaderActivity.readChapter(this.activity, this.chapterIndex, this.activity.chapterMode);
            } else {
                this.activity.openChapter(this.chapterIndex, this.pageOffset);
            }
        } catch (Exception e) {

        }

    }
}
