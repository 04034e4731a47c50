package com.iflytek.cloud;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech SDK's synthesizer (text to speech), which no registry serves. It
 * takes the text and its parameters, makes no sound, and reports through the listener, on the main
 * thread, the start, the progress character by character at the pace of "speed" (0 to 100, 50 by
 * default: 7 characters a second) and the completion. The cloud engine ("engine_type" cloud, the
 * default) needs a network connection (else error 20001); the local one needs each file of
 * "tts_res_path" (else error 24107). A new text, or a stop, drops the one spoken, which then
 * reports nothing more.
 */
public class SpeechSynthesizer {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<String, String>();
    private Utterance current;

    private SpeechSynthesizer(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SpeechSynthesizer createSynthesizer(Context context) {
        return new SpeechSynthesizer(context);
    }

    /** "params" null clears every parameter. */
    public boolean setParameter(String key, String value) {
        if ("params".equals(key) && value == null) {
            this.parameters.clear();
        } else {
            this.parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return this.parameters.get(key);
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        stopSpeaking();
        this.current = new Utterance(text, listener);
        this.handler.post(this.current);
        return 0;
    }

    public void pauseSpeaking() {
        if (this.current != null && !this.current.paused) {
            this.current.paused = true;
            this.handler.removeCallbacks(this.current);
            this.current.listener.onSpeakPaused();
        }
    }

    public void resumeSpeaking() {
        if (this.current != null && this.current.paused) {
            this.current.paused = false;
            this.current.listener.onSpeakResumed();
            this.handler.postDelayed(this.current, charMillis());
        }
    }

    public void stopSpeaking() {
        if (this.current != null) {
            this.handler.removeCallbacks(this.current);
            this.current = null;
        }
    }

    public boolean isSpeaking() {
        return this.current != null && !this.current.paused;
    }

    private long charMillis() {
        String speed = this.parameters.get("speed");
        return 1000 / (2 + (speed == null ? 50 : Integer.parseInt(speed)) / 10);
    }

    /** Why the text cannot be spoken with the parameters set, or 0. */
    private int check() {
        if ("local".equals(this.parameters.get("engine_type"))) {
            String paths = this.parameters.get("tts_res_path");
            for (String path : (paths == null ? "" : paths).split(";")) {
                if (!new File(path.substring(path.indexOf('|') + 1)).isFile()) {
                    return SpeechError.RESOURCE_NOT_FOUND;
                }
            }
            return 0;
        }
        NetworkInfo network = ((ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected() ? 0 : SpeechError.NO_NETWORK;
    }

    /** One text spoken a character a step; spoken -1 before it began. */
    private final class Utterance implements Runnable {
        final String text;
        final SynthesizerListener listener;
        int spoken = -1;
        boolean paused;

        Utterance(String text, SynthesizerListener listener) {
            this.text = text == null ? "" : text;
            this.listener = listener;
        }

        @Override
        public void run() {
            if (this.spoken < 0) {
                int error = check();
                if (error != 0) {
                    current = null;
                    this.listener.onCompleted(new SpeechError(error));
                    return;
                }
                this.spoken = 0;
                this.listener.onSpeakBegin();
                this.listener.onBufferProgress(100, 0, this.text.length(), null);
            } else if (this.spoken < this.text.length()) {
                this.spoken++;
                this.listener.onSpeakProgress(100 * this.spoken / this.text.length(), this.spoken - 1, this.spoken);
            }
            if (current != this || this.paused) {
                return;
            }
            if (this.spoken < this.text.length()) {
                handler.postDelayed(this, charMillis());
            } else {
                current = null;
                this.listener.onCompleted(null);
            }
        }
    }
}
