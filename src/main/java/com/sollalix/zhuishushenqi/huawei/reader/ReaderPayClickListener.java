/*
 * On click, hides the overlay, sets payState from one of three static calls on the book id, and
 * may open a purchase dialog. It then pushes the pending flag, pay state and pending range to the
 * chapter controller.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

final class ReaderPayClickListener implements View.OnClickListener {
    private ReaderActivity activity;

    ReaderPayClickListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public void onClick(View view) {
        try {
            activity.overlayView.setVisibility(View.GONE);
            activity.resetOverlay();

            // The order of the checks matters: a locked book wins over paid mode, and paid mode
            // applies only when the chapter is not free.
            if (activity.isLocked()) {
                activity.payState = com.arcsoft.hpay100.b.c.I(activity.bookId);
            } else if (activity.isPaidMode() && !activity.chapterFree) {
                activity.payState = com.arcsoft.hpay100.b.c.K(activity.bookId);
            } else {
                activity.payState = com.arcsoft.hpay100.b.c.F(activity.bookId);
            }

            // payAction 1 shows the buy dialog and 2 the pay options; -1 and any other value show
            // nothing.
            if (activity.payAction != -1) {
                switch (activity.payAction) {
                    case 1:
                        activity.showBuyDialog();
                        break;
                    case 2:
                        activity.showPayOptions();
                        break;
                    default:
                        break;
                }
            }

            activity.chapterController.setPendingFlag(activity.pendingFlag);
            activity.chapterController.setPayState(activity.payState);
            activity.chapterController.recordChapterPosition(activity.pendingStart, activity.pendingEnd);
            activity.resetOverlay();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
