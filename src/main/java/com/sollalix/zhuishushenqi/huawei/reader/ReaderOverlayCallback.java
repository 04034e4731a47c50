/*
 * Forwards a PageBinder overlay request to the activity's showOverlay, with no checks or state of
 * its own.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderOverlayCallback implements PageBinder.OverlayListener {
    private ReaderActivity activity;

    ReaderOverlayCallback(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onOverlayRequested() {
        activity.showOverlay();
    }
}
