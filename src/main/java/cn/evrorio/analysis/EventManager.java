package cn.evrorio.analysis;

import android.util.Pair;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers tracked values as event records and uploads them in batches to Config.serverUrl +
 * "/events" (flush). One upload runs at a time; ConfigCallback handles its reply.
 */
public class EventManager {

    final AnalyticsCore core;
    private final List<JSONObject> pending = new ArrayList<>();
    private boolean uploading;

    EventManager(AnalyticsCore core) {
        this.core = core;
    }

    void trackValue(String variable, double value) {
        trackVariantValue(variable, value, null, null);
    }

    /** A value of a metric, with the experiment and variant it belongs to (both may be null). */
    void trackVariantValue(String variable, double value, String variantId, String expId) {
        try {
            JSONObject record = new JSONObject()
                    .put("variable", variable)
                    .put("value", value)
                    .put("time", System.currentTimeMillis());
            if (variantId != null) {
                record.put("variantId", variantId);
            }
            if (expId != null) {
                record.put("expId", expId);
            }
            synchronized (this) {
                pending.add(record);
            }
        } catch (JSONException e) {
            Logger.errorException(e);
        }
    }

    /** A pair of metric name and numeric value. */
    void trackPair(Pair pair) {
        trackValue(String.valueOf(pair.first), ((Number) pair.second).doubleValue());
    }

    /** Uploads the buffered records as one batch, unless an upload is running or nothing is buffered. */
    void flush() {
        List<JSONObject> batch;
        synchronized (this) {
            if (uploading || pending.isEmpty()) {
                return;
            }
            uploading = true;
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        String body;
        try {
            body = new JSONObject()
                    .put("session", core.getSessionInfo())
                    .put("events", new JSONArray(batch))
                    .toString();
        } catch (JSONException e) {
            Logger.errorException(e);
            requeuePendingItems(this, batch);
            finishUpload();
            return;
        }
        DataUploader.post("/events", body, new ConfigCallback(this, batch));
    }

    /** Puts the records of a failed upload back in front of the buffer. */
    static void requeuePendingItems(EventManager manager, List records) {
        synchronized (manager) {
            manager.pending.addAll(0, (List<JSONObject>) records);
        }
    }

    /** Remembers when the server last answered an upload. */
    void onUploadResponse() {
        PrefsUtil.putString(core.context, "lastUploadTime", String.valueOf(System.currentTimeMillis()));
    }

    synchronized void finishUpload() {
        uploading = false;
    }
}
