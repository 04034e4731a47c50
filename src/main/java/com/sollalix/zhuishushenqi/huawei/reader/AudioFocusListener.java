/*
 * Pauses the activity's speech synthesizer when audio focus is lost in any of the three loss
 * modes, and resumes it on a later focus gain. The activity's audioFocusLost flag links the two
 * branches, so a gain resumes speech only after this listener recorded a loss; a gain with no
 * recorded loss changes nothing.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.media.AudioManager;

final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    private ReaderActivity activity;

    AudioFocusListener(ReaderActivity readerActivity) {
        activity = readerActivity;
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
        if ((focusChange == AudioManager.AUDIOFOCUS_LOSS)
                || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT)
                || (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)) {
            activity.audioFocusLost = true;
            if (activity.speechSynthesizer != null) {
                activity.speechSynthesizer.pauseSpeaking();
            }
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            if (activity.audioFocusLost) {
                activity.audioFocusLost = false;
                if (activity.speechSynthesizer != null) {
                    activity.speechSynthesizer.resumeSpeaking();
                }
            }
        }
    }
}
