package com.ximalaya.ting.android.opensdk.datatrasfer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.BatchAlbumList;
import com.ximalaya.ting.android.opensdk.model.tag.TagList;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for the Ximalaya open SDK's requests. Each request asks the audiobook catalogue (the
 * API stand-in server's albums and tracks, reached over plain HTTP through the JVM's proxy) on a
 * background thread and answers on the main thread: onSuccess with the parsed answer, onError with
 * the HTTP status or NETWORK_ERROR.
 */
public final class CommonRequest {
    /** Error code of a request that got no answer. */
    public static final int NETWORK_ERROR = 604;
    private static final String BASE_URL = "http://api.audiobooks.example/audio/";
    private static final CommonRequest INSTANCE = new CommonRequest();
    private static final Executor EXECUTOR = Executors.newCachedThreadPool();
    private int pageSize = 20;

    private CommonRequest() {
    }

    /** The instance (the SDK's own spelling). */
    public static CommonRequest getInstanse() {
        return INSTANCE;
    }

    public void init(Context context, String appSecret) {
    }

    /** The page size ("count") of later requests that name none. */
    public void setDefaultPagesize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Albums of a category ("category_id"), tag ("tag_name") and order ("calc_dimension"), by "page". */
    public static void getAlbums(Map<String, String> params, IDataCallBack<AlbumList> callback) {
        get("albums", params, AlbumList.class, callback);
    }

    /** Albums by id ("ids" joined by ","). */
    public static void getBatch(Map<String, String> params, IDataCallBack<BatchAlbumList> callback) {
        get("albums/batch", params, BatchAlbumList.class, callback);
    }

    /** The tags of a category ("category_id"). */
    public static void getTags(Map<String, String> params, IDataCallBack<TagList> callback) {
        get("tags", params, TagList.class, callback);
    }

    /** The tracks of an album ("album_id"), by "page", in "sort" order ("asc" or "desc"). */
    public static void getTracks(Map<String, String> params, IDataCallBack<TrackList> callback) {
        get("tracks", params, TrackList.class, callback);
    }

    private static <T> void get(String path, Map<String, String> params, final Class<T> type, final IDataCallBack<T> callback) {
        final StringBuilder url = new StringBuilder(BASE_URL).append(path).append("?count=").append(INSTANCE.pageSize);
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getValue() != null) {
                url.append('&').append(encode(param.getKey())).append('=').append(encode(param.getValue()));
            }
        }
        final Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
                int status = connection.getResponseCode();
                if (status != HttpURLConnection.HTTP_OK) {
                    main.post(() -> callback.onError(status, "HTTP " + status));
                    return;
                }
                try (Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    T result = new Gson().fromJson(reader, type);
                    main.post(() -> callback.onSuccess(result));
                }
            } catch (Exception e) {
                main.post(() -> callback.onError(NETWORK_ERROR, String.valueOf(e.getMessage())));
            }
        });
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
