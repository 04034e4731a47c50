package com.ximalaya.ting.android.opensdk.player.service;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;

/** Stand-in for the Ximalaya open SDK's player status listener. */
public interface IXmPlayerStatusListener {
    void onPlayStart();

    void onPlayPause();

    void onPlayStop();

    void onSoundPlayComplete();

    void onSoundPrepared();

    void onSoundSwitch(PlayableModel lastModel, PlayableModel currentModel);

    void onBufferingStart();

    void onBufferingStop();

    void onBufferProgress(int percent);

    void onPlayProgress(int currentPosition, int duration);

    boolean onError(XmPlayerException exception);
}
