package com.huawei.hms.support.api.client;

/** Stand-in for Huawei Mobile Services' pending result: the result is there at once and goes to the callback. */
public final class PendingResult<R> {
    private final R result;

    public PendingResult(R result) {
        this.result = result;
    }

    public void setResultCallback(ResultCallback<R> callback) {
        callback.onResult(result);
    }
}
