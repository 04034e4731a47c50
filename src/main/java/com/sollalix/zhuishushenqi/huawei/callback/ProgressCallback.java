/*
 * Extends ResponseCallback with onProgress, which reports current and total as longs during a
 * request.
 */
package com.sollalix.zhuishushenqi.huawei.callback;

public interface ProgressCallback extends ResponseCallback {
    void onProgress(long current, long total);
}
