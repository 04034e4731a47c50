/*
 * Applies playback commands from the speech settings widget to the activity's read mode, pager and
 * synthesizer. Each handler assigns readMode before calling pager.setReadMode, so the pager
 * receives the new value. Start, stop and resume all set mode 2, while a playing change can return
 * to mode 0 and reset the speech queue, progress and index.
 */
package com.sollalix.zhuishushenqi.huawei.reader.txt;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderTtsSetWidget_2;

final class ReaderTtsSettingListener implements ReaderTtsSetWidget_2.PlayChangeListener {
    private ReaderTxtActivity activity;
    
    ReaderTtsSettingListener(ReaderTxtActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onPlayStart() {
        // Pages are refreshed in mode 2 before startTtsPlayback runs.
        this.activity.readMode = 2;
        this.activity.pager.setReadMode(this.activity.readMode);
        this.activity.refreshPages();
        ReaderTxtActivity.startTtsPlayback(this.activity);
    }
    
    @Override
    public final void onPlayStop() {
        this.activity.readMode = 2;
        this.activity.pager.setReadMode(this.activity.readMode);
        // Stop pauses rather than stops the synthesizer; onPlayResume then calls resumeSpeaking.
        this.activity.synthesizer.pauseSpeaking();
    }
    
    @Override
    public final void onPlayResume() {
        this.activity.readMode = 2;
        this.activity.pager.setReadMode(this.activity.readMode);
        this.activity.synthesizer.resumeSpeaking();
    }
    
    @Override
    public final void onPlayingChanged(boolean isTts) {
        // Speech is halted in both branches before any mode change; true leads to mode 0, saves
        // state and resets queue, progress and index to 0 before applyReadMode, while false stays
        // in mode 2.
        this.activity.synthesizer.stopSpeaking();
        this.activity.stopSpeech();
        if (isTts) {
            this.activity.readMode = 0;
            this.activity.pager.setReadMode(this.activity.readMode);
            this.activity.saveReadingState();
            ReaderTxtActivity.clearTtsQueue(this.activity, 0);
            ReaderTxtActivity.resetTtsProgress(this.activity, 0);
            ReaderTxtActivity.resetTtsIndex(this.activity, 0);
            this.activity.applyReadMode();
            return;
        }
        this.activity.readMode = 2;
        this.activity.pager.setReadMode(this.activity.readMode);
    }
    
    @Override
    public final void onTimerSelected(int speed) {
        // The speed is sent as a decimal string, so 50 becomes "50", and the same int goes to c.b
        // under the key speech_speed.
        this.activity.synthesizer.setParameter("speed", new StringBuilder().append(speed).toString());
        c.b(this.activity, "speech_speed", speed);
    }
    
    @Override
    public final void onPlayReset() {
        this.activity.resetSpeech();
    }
}
