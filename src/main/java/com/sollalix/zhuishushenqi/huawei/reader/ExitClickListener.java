package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

/**
 * Reading aloud ends: the countdown stops and the widget closes.
 */
final class ExitClickListener implements View.OnClickListener {
    private ReaderTtsSetWidget_2 widget;

    ExitClickListener(ReaderTtsSetWidget_2 widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        ReaderTtsSetWidget_2.cancelTimer(this.widget, this.widget.selectedTimeIndex, true);
    }
}
