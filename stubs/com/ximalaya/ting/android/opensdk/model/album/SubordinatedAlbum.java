package com.ximalaya.ting.android.opensdk.model.album;

/** Stand-in for the Ximalaya open SDK's album a track belongs to. */
public class SubordinatedAlbum {
    private long albumId;

    public long getAlbumId() {
        return albumId;
    }
}
