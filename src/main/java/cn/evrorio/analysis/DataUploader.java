package cn.evrorio.analysis;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Sends data payloads (session reports, custom data) to Config.serverUrl + "/data", and holds
 * each one until the server has accepted it. Also the HTTP POST that the event uploads use.
 */
class DataUploader {

    private final List<String> queue = new ArrayList<>();

    /** Queues one payload and sends everything queued. */
    void uploadData(String data) {
        if (data == null) {
            return;
        }
        synchronized (queue) {
            queue.add(data);
        }
        uploadAll();
    }

    /** Sends every queued payload; each one leaves the queue only when the server accepts it. */
    void uploadAll() {
        List<String> payloads;
        synchronized (queue) {
            payloads = new ArrayList<>(queue);
        }
        for (final String payload : payloads) {
            post("/data", payload, new ResultCallback2() {
                @Override
                public void onSuccess(String result) {
                    ApiResponse response = JsonUtil.fromJson(result, ApiResponse.class);
                    if (response != null && response.code == 0) {
                        synchronized (queue) {
                            queue.remove(payload);
                        }
                    }
                }

                @Override
                public void onError(int code, String message) {
                    Logger.debugMessage("data upload failed: " + message);
                }
            });
        }
    }

    /**
     * Posts body as JSON to Config.serverUrl + path on the SDK's thread pool. With no server set,
     * the callback gets an error at once and nothing is sent.
     */
    static void post(final String path, final String body, final ResultCallback2 callback) {
        final String base = Config.serverUrl;
        if (base == null || base.isEmpty()) {
            callback.onError(-1, "no analytics server set");
            return;
        }
        ExecutorManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(base + path).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                    int status = connection.getResponseCode();
                    if (status / 100 != 2) {
                        callback.onError(status, "HTTP " + status);
                        return;
                    }
                    ByteArrayOutputStream reply = new ByteArrayOutputStream();
                    try (InputStream in = connection.getInputStream()) {
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) != -1; ) {
                            reply.write(buffer, 0, n);
                        }
                    }
                    callback.onSuccess(reply.toString("UTF-8"));
                } catch (Exception e) {
                    callback.onError(-1, String.valueOf(e.getMessage()));
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
