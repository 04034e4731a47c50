package com.ximalaya.ting.android.opensdk.model.album;

/** Stand-in for the Ximalaya open SDK's latest track of an album. */
public class LastUpTrack {
    private long updatedAt;

    public long getUpdatedAt() {
        return updatedAt;
    }
}
