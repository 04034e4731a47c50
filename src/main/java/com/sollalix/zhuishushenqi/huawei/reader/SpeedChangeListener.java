package com.sollalix.zhuishushenqi.huawei.reader;

import android.widget.SeekBar;

/**
 * The speed set on the bar is the one read aloud with from now on.
 */
final class SpeedChangeListener implements SeekBar.OnSeekBarChangeListener {
    private ReaderTtsSetWidget_2 widget;

    SpeedChangeListener(ReaderTtsSetWidget_2 widget) {
        this.widget = widget;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        this.widget.playChangeListener.onTimerSelected(seekBar.getProgress());
    }
}
