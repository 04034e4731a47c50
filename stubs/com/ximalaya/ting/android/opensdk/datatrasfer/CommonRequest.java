package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;

import java.util.Map;

/**
 * Stand-in for the Ximalaya open SDK's requests. There is no remote catalogue: every request
 * answers through onError, so callers show their error or empty state.
 */
public final class CommonRequest {
    /** Error code of a request that no catalogue can answer. */
    public static final int NO_CATALOGUE = 604;
    private static final CommonRequest INSTANCE = new CommonRequest();

    private CommonRequest() {
    }

    /** The instance (the SDK's own spelling). */
    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret) {
    }

    /** Page size of later requests; with no catalogue there are no pages to size. */
    public void setDefaultPagesize(int pageSize) {
    }

    /** Albums of a category or tag: there is no catalogue to list them from. */
    public static void getAlbums(Map<String, String> params, IDataCallBack<AlbumList> callback) {
        callback.onError(NO_CATALOGUE, "no audiobook catalogue");
    }

    /** Albums by id ("ids" joined by ","): there is no catalogue to find them in. */
    public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callback) {
        callback.onError(NO_CATALOGUE, "no audiobook catalogue");
    }
}
