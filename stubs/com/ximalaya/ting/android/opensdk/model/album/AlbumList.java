package com.ximalaya.ting.android.opensdk.model.album;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Ximalaya open SDK's page of albums. */
public class AlbumList {
    private int totalPage;
    private List<Album> albums = new ArrayList<>();

    public int getTotalPage() {
        return totalPage;
    }

    public List<Album> getAlbums() {
        return albums;
    }
}
