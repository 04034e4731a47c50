package com.sollalix.zhuishushenqi.huawei.reader;

import android.widget.RadioGroup;

import com.sollalix.zhuishushenqi.huawei.R;

/**
 * An engine chosen (cloud or local): the voices are listed for it.
 */
final class EngineCheckListener implements RadioGroup.OnCheckedChangeListener {
    private ReaderTtsSetWidget_2 widget;

    EngineCheckListener(ReaderTtsSetWidget_2 widget) {
        this.widget = widget;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        this.widget.engineType = checkedId == R.id.tts_radioLocal ? "local" : "cloud";
        this.widget.refreshCloudVoicers();
        this.widget.refreshLocalVoicers();
    }
}
