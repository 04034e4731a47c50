/*
 * Marks a font as state 2 in FontSetingActivity's font list and redraws the adapter. The font is
 * found by using the event's code as the list index.
 */
package com.sollalix.zhuishushenqi.huawei.reader;


final class FontDownloadedRunnable implements Runnable {

    private FontSetingActivity activity;
    private com.sollalix.zhuishushenqi.huawei.event.CodeEvent event;

    FontDownloadedRunnable(FontSetingActivity paramFontSetingActivity, com.sollalix.zhuishushenqi.huawei.event.CodeEvent paramCodeEvent) {
        this.activity = paramFontSetingActivity;
        this.event = paramCodeEvent;

    }

    public final void run() {

        // Any exception is swallowed, for example a code outside the list's range, which leaves
        // the list and adapter untouched.
        try {
            this.activity.fonts.get(this.event.getCode()).setState(2);
            this.activity.fontAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }
}
