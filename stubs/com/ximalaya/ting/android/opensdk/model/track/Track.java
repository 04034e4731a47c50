package com.ximalaya.ting.android.opensdk.model.track;

import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.SubordinatedAlbum;

/** Stand-in for the Ximalaya open SDK's track (one chapter of an audiobook). */
public class Track extends PlayableModel {
    private String trackTitle;
    private SubordinatedAlbum album;

    public String getTrackTitle() {
        return trackTitle;
    }

    public SubordinatedAlbum getAlbum() {
        return album;
    }
}
