package com.ximalaya.ting.android.opensdk.model.album;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Ximalaya open SDK's albums fetched by id. */
public class BatchAlbumList {
    private List<Album> albums = new ArrayList<>();

    public List<Album> getAlbums() {
        return albums;
    }
}
