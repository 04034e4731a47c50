/*
 * Dispatches messages on the given looper's thread to the analytics core. Codes 0 to 5 select a
 * full upload, a value record, an event flush, a variant record, a pair record or a data upload.
 * Bundles carry their fields under the keys read below. Most handlers catch and log their own
 * exceptions, so one bad message does not stop the looper. The full upload path prepares the core,
 * flushes, uploads and then syncs the app key, in that order.
 */
package cn.evrorio.analysis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Pair;

public class MessageHandler extends Handler {

    /**
     * These codes equal the literal cases in handleMessage, and changing one here does not change
     * dispatch.
     */
    public final int msgUpload;
    public final int msgSetValue;
    public final int msgFlush;
    public final int msgSetVariant;
    public final int msgSetPair;
    public final int msgSetString;

    final AnalyticsCore core;

    public MessageHandler(AnalyticsCore core, Looper looper) {
        super(looper);
        this.core = core;
        msgUpload = 0;
        msgSetValue = 1;
        msgFlush = 2;
        msgSetVariant = 3;
        msgSetPair = 4;
        msgSetString = 5;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                flushAll();
                break;
            case 1:
                recordValue(msg.getData());
                break;
            case 2:
                flushEvents();
                break;
            case 3:
                recordVariant(msg.getData());
                break;
            case 4:
                // msg.obj must be a Pair. A wrong type, or a failure in trackPair, is caught and
                // logged.
                try {
                    core.events.trackPair((Pair) msg.obj);
                } catch (Exception e) {
                    Logger.errorException(e);
                }
                break;
            case 5:
                // This cast is outside a try. msg.obj must be a String or null.
                recordString((String) msg.obj);
                break;
            default:
                break;
        }
    }

    private void flushAll() {
        try {
            // Clears the initializing flag, prepares the core, flushes events, uploads, then
            // starts the key check. An exception in any step skips the remaining steps and is only
            // logged.
            AnalyticsCore.setInitializing(false);
            core.prepare();
            flushEvents();
            uploadEvents();
            syncAppKey();
        } catch (Exception e) {
            Logger.errorException(e);
        }
    }

    private void recordValue(Bundle bundle) {
        try {
            String variable = bundle.getString("variable");
            // getDouble returns 0.0 when the key is absent, so a missing value is recorded as
            // zero.
            double value = bundle.getDouble("value");
            core.events.trackValue(variable, value);
        } catch (Exception e) {
            Logger.errorException(e);
        }
    }

    private void recordString(String variable) {
        try {
            core.uploader.uploadData(variable);
        } catch (Exception e) {
            Logger.warnException(e);
        }
    }

    private void uploadEvents() {
        try {
            core.uploader.uploadAll();
        } catch (Exception e) {
            Logger.warnException(e);
        }
    }

    private void recordVariant(Bundle bundle) {
        try {
            String variable = bundle.getString("variable");
            String variantId = bundle.getString("variantId");
            String expId = bundle.getString("expId");
            double value = bundle.getDouble("value");
            core.events.trackVariantValue(variable, value, variantId, expId);
        } catch (Exception e) {
            Logger.errorException(e);
        }
    }

    private void flushEvents() {
        try {
            core.events.flush();
        } catch (Exception e) {
            Logger.errorException(e);
        }
    }

    private void syncAppKey() {
        // Runs on a new thread instead of this looper, so clearing preferences does not hold up
        // message handling.
        Thread t = new Thread(new AppKeyChecker(this));
        t.start();
    }
}
