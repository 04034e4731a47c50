package com.ximalaya.ting.android.opensdk.player;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Ximalaya open SDK's player. It keeps the play list, the current track, the play
 * mode and the play state, and tells the status listeners of each change; no sound is played, since
 * the tracks of the (absent) catalogue have no audio to fetch.
 */
public final class XmPlayerManager {
    private static final int STATE_IDLE = 0;
    private static final int STATE_STARTED = 3;
    private static final int STATE_PAUSED = 5;
    private static final int STATE_STOPPED = 4;

    private static XmPlayerManager instance;

    private final List<IXmPlayerStatusListener> listeners = new ArrayList<>();
    private final List<Track> playList = new ArrayList<>();
    private XmPlayListControl.PlayMode playMode = XmPlayListControl.PlayMode.PLAY_MODEL_LIST;
    private int currentIndex = -1;
    private int status = STATE_IDLE;

    private XmPlayerManager() {
    }

    public static synchronized XmPlayerManager getInstance(Context context) {
        if (instance == null) {
            instance = new XmPlayerManager();
        }
        return instance;
    }

    /** Stops and drops the player; the next getInstance makes a new one. */
    public static synchronized void release() {
        if (instance != null) {
            instance.stop();
            instance = null;
        }
    }

    public void addPlayerStatusListener(IXmPlayerStatusListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removePlayerStatusListener(IXmPlayerStatusListener listener) {
        listeners.remove(listener);
    }

    public int getPlayerStatus() {
        return status;
    }

    public boolean isPlaying() {
        return status == STATE_STARTED;
    }

    public void playList(List<Track> tracks, int startIndex) {
        playList.clear();
        playList.addAll(tracks);
        currentIndex = -1;
        play(startIndex);
    }

    /** Starts or resumes the current track. */
    public void play() {
        if (currentIndex < 0 || status == STATE_STARTED) {
            return;
        }
        status = STATE_STARTED;
        for (IXmPlayerStatusListener listener : new ArrayList<>(listeners)) {
            listener.onPlayStart();
        }
    }

    /** Switches to the track at index and plays it; an index outside the list does nothing. */
    public void play(int index) {
        if (index < 0 || index >= playList.size()) {
            return;
        }
        Track last = getTrack(currentIndex);
        currentIndex = index;
        status = STATE_IDLE;
        for (IXmPlayerStatusListener listener : new ArrayList<>(listeners)) {
            listener.onSoundSwitch(last, playList.get(index));
        }
        play();
    }

    public void playPre() {
        play(step(-1));
    }

    public void playNext() {
        play(step(1));
    }

    public void pause() {
        if (status != STATE_STARTED) {
            return;
        }
        status = STATE_PAUSED;
        for (IXmPlayerStatusListener listener : new ArrayList<>(listeners)) {
            listener.onPlayPause();
        }
    }

    public void setPlayMode(XmPlayListControl.PlayMode mode) {
        this.playMode = mode;
    }

    public void resetPlayList() {
        stop();
        playList.clear();
        currentIndex = -1;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /** With no sound there is no position to move. */
    public void seekToByPercent(float percent) {
    }

    public Track getTrack(int index) {
        return index >= 0 && index < playList.size() ? playList.get(index) : null;
    }

    private void stop() {
        if (status == STATE_STARTED || status == STATE_PAUSED) {
            status = STATE_STOPPED;
            for (IXmPlayerStatusListener listener : new ArrayList<>(listeners)) {
                listener.onPlayStop();
            }
        }
    }

    /** The index delta away from the current one: past either end it wraps in loop mode, else it is out of the list. */
    private int step(int delta) {
        int next = currentIndex + delta;
        if (playMode == XmPlayListControl.PlayMode.PLAY_MODEL_LIST_LOOP && !playList.isEmpty()) {
            next = (next + playList.size()) % playList.size();
        }
        return next;
    }
}
