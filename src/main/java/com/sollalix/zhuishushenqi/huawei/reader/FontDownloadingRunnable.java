/*
 * Marks the font at the event's position as state 1 in FontSetingActivity's list and redraws the
 * adapter.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class FontDownloadingRunnable
        implements Runnable {
    FontDownloadingRunnable(FontSetingActivity paramFontSetingActivity, com.sollalix.zhuishushenqi.huawei.event.PositionEvent paramPositionEvent) {
        activity = paramFontSetingActivity;
        model = paramPositionEvent;
    }

    public final void run() {

        // An out-of-range position or any other exception is caught and ignored, so the font list
        // is left as it was.
        try {
            activity.fonts.get(model.getPosition()).setState(1);
            activity.fontAdapter.notifyDataSetChanged();
            return;
        }

        catch (Exception e) {

        }
    }
    private FontSetingActivity activity;
    private com.sollalix.zhuishushenqi.huawei.event.PositionEvent model;
}
