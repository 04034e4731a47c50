package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;

/**
 * Opens the voices to add for the engine in use.
 */
final class MoreVoiceClickListener implements View.OnClickListener {
    private ReaderTtsSetWidget_2 widget;

    MoreVoiceClickListener(ReaderTtsSetWidget_2 widget) {
        this.widget = widget;
    }

    @Override
    public final void onClick(View view) {
        ReaderTtsSetWidget_2.openSpeakerSetting(this.widget, this.widget.engineType);
    }
}
