package com.ximalaya.ting.android.opensdk.player.service;

/** Stand-in for the Ximalaya open SDK's play-list control: its play modes. */
public final class XmPlayListControl {
    private XmPlayListControl() {
    }

    public enum PlayMode {
        /** Plays the list once, in order. */
        PLAY_MODEL_LIST,
        /** Plays the list in order and starts over after the last track. */
        PLAY_MODEL_LIST_LOOP
    }
}
