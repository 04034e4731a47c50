package cn.evrorio.analysis;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

/**
 * JSON reading for server replies.
 */
final class JsonUtil {

    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    /** The object read from json, or null when json is null or not of that form. */
    static <T> T fromJson(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Logger.warnException(e);
            return null;
        }
    }
}
