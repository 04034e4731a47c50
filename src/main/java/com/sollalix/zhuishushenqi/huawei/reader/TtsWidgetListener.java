/*
 * Maps the TTS widget's controls onto the activity. Start, stop and resume set readMode 2 on the
 * pager and then drive the synthesizer. A playing change stops speech, returns to readMode 0,
 * gives up audio focus and leaves TTS mode, and when the chapter has changed it restarts speaking
 * the current page. Speed picks and resets are passed on to the synthesizer and the activity.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class TtsWidgetListener implements ReaderTtsSetWidget_2.PlayChangeListener {
    private ReaderActivity activity;

    TtsWidgetListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onPlayStart() {
        activity.readMode = 2;
        activity.pagerWidget.setReadMode(activity.readMode);
        activity.enterTtsMode();
        ReaderActivity.startTtsPlayback(activity);
    }

    @Override
    public final void onPlayStop() {
        activity.readMode = 2;
        activity.pagerWidget.setReadMode(activity.readMode);
        activity.speechSynthesizer.pauseSpeaking();
    }

    @Override
    public final void onPlayResume() {
        activity.readMode = 2;
        activity.pagerWidget.setReadMode(activity.readMode);
        activity.speechSynthesizer.resumeSpeaking();
    }

    @Override
    public final void onPlayingChanged(boolean isChangeChapter) {
        activity.speechSynthesizer.stopSpeaking();
        activity.readMode = 0;
        activity.pagerWidget.setReadMode(activity.readMode);
        // abandonAudioFocus matches by listener, so it is given the activity's own
        // audioFocusListener.
        if (activity.audioManager != null) {
            activity.audioManager.abandonAudioFocus(activity.audioFocusListener);
        }

        activity.exitTtsMode();
        // The queue, progress and index are all reset to 0 before speakCurrentPage runs, so
        // speaking restarts from the zeroed state.
        if (isChangeChapter) {
            activity.resetTts();
            ReaderActivity.clearTtsQueue(activity, 0);
            ReaderActivity.resetTtsProgress(activity, 0);
            ReaderActivity.resetTtsIndex(activity, 0);
            activity.speakCurrentPage();
        }
    }


    @Override
    public final void onTimerSelected(int speed) {
        // Speed reaches the synthesizer as text, and it is also stored under speech_speed, the key
        // ReaderOptionsListener reads when it builds speech parameters.
        activity.speechSynthesizer.setParameter("speed", "" + speed);
        com.arcsoft.hpay100.b.c.b(activity, "speech_speed", speed);
    }

    @Override
    public final void onPlayReset() {
        activity.reloadTts();
    }
}
