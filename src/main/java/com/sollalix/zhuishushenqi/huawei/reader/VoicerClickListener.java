package com.sollalix.zhuishushenqi.huawei.reader;

import android.view.View;
import android.widget.AdapterView;

import com.sollalix.zhuishushenqi.huawei.model.XunFeiVoicerBean;

/**
 * A voice of the cloud or the local list picked: its engine is chosen and reading aloud starts
 * again with it; the list's last item ("更多") opens the voices to add.
 */
final class VoicerClickListener implements AdapterView.OnItemClickListener {
    private ReaderTtsSetWidget_2 widget;
    private boolean local;

    VoicerClickListener(ReaderTtsSetWidget_2 widget, boolean local) {
        this.widget = widget;
        this.local = local;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        XunFeiVoicerBean voicer = (this.local ? this.widget.localVoicers : this.widget.cloudVoicers).get(position);
        if ("更多".equals(voicer.getName())) {
            ReaderTtsSetWidget_2.openSpeakerSetting(this.widget, voicer.getEngineType());
            return;
        }
        if (this.local) {
            ReaderTtsSetWidget_2.localVoicer = voicer.getName();
            com.arcsoft.hpay100.b.c.g(this.widget.getContext(), "lastLocalVoicer", voicer.getName());
        } else {
            ReaderTtsSetWidget_2.cloudVoicer = voicer.getName();
            com.arcsoft.hpay100.b.c.g(this.widget.getContext(), "lastCloudVoicer", voicer.getName());
        }
        // the engine's radio lists the voices again, this one chosen
        (this.local ? this.widget.localRadio : this.widget.cloudRadio).setChecked(true);
        this.widget.setSpeechVoice(voicer.getName(), 2);
    }
}
