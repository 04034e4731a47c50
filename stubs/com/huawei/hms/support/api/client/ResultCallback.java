package com.huawei.hms.support.api.client;

/** Stand-in for Huawei Mobile Services' result callback. */
public interface ResultCallback<R> {
    void onResult(R result);
}
