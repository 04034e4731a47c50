package com.ximalaya.ting.android.opensdk.model.album;

/** Stand-in for the Ximalaya open SDK's album (an audiobook). */
public class Album {
    private long id;
    private String albumTitle;
    private String albumIntro;
    private String albumTags;
    private String coverUrlSmall;
    private long playCount;
    private long includeTrackCount;
    private long updatedAt;
    private LastUpTrack lastUptrack;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAlbumTitle() {
        return albumTitle;
    }

    public void setAlbumTitle(String albumTitle) {
        this.albumTitle = albumTitle;
    }

    public String getAlbumIntro() {
        return albumIntro;
    }

    public void setAlbumIntro(String albumIntro) {
        this.albumIntro = albumIntro;
    }

    public String getAlbumTags() {
        return albumTags;
    }

    public void setAlbumTags(String albumTags) {
        this.albumTags = albumTags;
    }

    public String getCoverUrlSmall() {
        return coverUrlSmall;
    }

    public void setCoverUrlSmall(String coverUrlSmall) {
        this.coverUrlSmall = coverUrlSmall;
    }

    public long getPlayCount() {
        return playCount;
    }

    public long getIncludeTrackCount() {
        return includeTrackCount;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public LastUpTrack getLastUptrack() {
        return lastUptrack;
    }
}
