/*
 * Handles the result of uploading pending items for an EventManager. On an error, or a reply that
 * fails to parse or has a nonzero code, the items are requeued unless upload mode is 1. Every path
 * ends by finishing the upload.
 */
package cn.evrorio.analysis;

import java.util.List;

class ConfigCallback implements ResultCallback2 {

    final List pendingItems;
    final EventManager owner;

    ConfigCallback(EventManager eventManager, List records) {
        owner = eventManager;
        pendingItems = records;
    }

    @Override
    public void onError(int code, String message) {
        Logger.errorMessage(message);
        if (Config.uploadMode != 1) {
            EventManager.requeuePendingItems(owner, pendingItems);
        }
        owner.finishUpload();
    }

    @Override
    public void onSuccess(String msg) {
        ApiResponse response = JsonUtil.fromJson(msg, ApiResponse.class);
        if ((response == null || response.code != 0) && Config.uploadMode != 1) {
            EventManager.requeuePendingItems(owner, pendingItems);
        }
        owner.onUploadResponse();
        owner.finishUpload();
    }
}
