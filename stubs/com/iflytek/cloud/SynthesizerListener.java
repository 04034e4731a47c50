package com.iflytek.cloud;

import android.os.Bundle;

/**
 * Stand-in for the iFlytek speech SDK's synthesizer listener: what the synthesizer reports of the
 * text it speaks, on the main thread.
 */
public interface SynthesizerListener {
    void onSpeakBegin();

    void onBufferProgress(int percent, int beginPos, int endPos, String info);

    void onSpeakPaused();

    void onSpeakResumed();

    /** percent of the text spoken; beginPos and endPos: the characters spoken last. */
    void onSpeakProgress(int percent, int beginPos, int endPos);

    /** The text was spoken (error null), or could not be. */
    void onCompleted(SpeechError error);

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
