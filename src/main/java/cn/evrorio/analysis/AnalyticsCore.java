package cn.evrorio.analysis;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * The analytics SDK's engine: its event buffer, data uploader and session, and the looper thread
 * (MessageHandler) that all tracking work runs on. Made once, by TestinApi.init.
 */
public class AnalyticsCore {

    private static AnalyticsCore instance;
    private static volatile boolean initializing;

    final Context context;
    final EventManager events;
    final DataUploader uploader;
    final MessageHandler handler;
    private String deviceId;
    private String sessionId;
    private long sessionStart;

    private AnalyticsCore(Context context) {
        this.context = context;
        this.events = new EventManager(this);
        this.uploader = new DataUploader();
        HandlerThread thread = new HandlerThread("testin-analysis");
        thread.start();
        this.handler = new MessageHandler(this, thread.getLooper());
        startSession();
    }

    /**
     * Makes the engine once: registers the session tracker and queues the first run of
     * MessageHandler's flush-all (prepare, flush, upload, app key check).
     */
    static synchronized AnalyticsCore init(Context context) {
        if (instance == null) {
            Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            Config.context = appContext;
            setInitializing(true);
            instance = new AnalyticsCore(appContext);
            if (appContext instanceof Application) {
                ((Application) appContext).registerActivityLifecycleCallbacks(new SessionTracker(instance));
            }
            instance.handler.sendEmptyMessage(instance.handler.msgUpload);
        }
        return instance;
    }

    /** The engine, or null before TestinApi.init. */
    static synchronized AnalyticsCore getInstance() {
        return instance;
    }

    static void setInitializing(boolean value) {
        initializing = value;
    }

    /** Loads the device id, made once per install. */
    synchronized void prepare() {
        if (deviceId == null) {
            deviceId = PrefsUtil.getString(context, "deviceId");
            if (deviceId.isEmpty()) {
                deviceId = UUID.randomUUID().toString();
                PrefsUtil.putString(context, "deviceId", deviceId);
            }
        }
    }

    /** App key, device, session id and session start of the running session. */
    synchronized JSONObject getSessionInfo() {
        prepare();
        JSONObject info = new JSONObject();
        try {
            info.put("appKey", Config.appKey)
                    .put("deviceId", deviceId)
                    .put("sessionId", sessionId)
                    .put("start", sessionStart);
        } catch (JSONException e) {
            Logger.errorException(e);
        }
        return info;
    }

    /** Back from the background: a new session begins and what was held is uploaded. */
    void onAppForeground() {
        startSession();
        if (Config.sessionTracking) {
            ActivityTracker.start(context, getSessionInfo());
        }
        handler.sendEmptyMessage(handler.msgUpload);
    }

    /** Gone to the background: the buffered events are uploaded. */
    void onAppBackground() {
        handler.sendEmptyMessage(handler.msgFlush);
    }

    /** Resumed after a pause in the foreground: the buffered events are uploaded. */
    void onSessionResume() {
        handler.sendEmptyMessage(handler.msgFlush);
    }

    private synchronized void startSession() {
        sessionId = UUID.randomUUID().toString();
        sessionStart = System.currentTimeMillis();
    }
}
