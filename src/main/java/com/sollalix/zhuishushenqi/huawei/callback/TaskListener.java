package com.sollalix.zhuishushenqi.huawei.callback;

/**
 * onStart comes with input before work, onResult with its outcome; TocLoadCallback receives a Toc
 * there. Some listeners name the pair onSuccess and onFailure instead: each name reaches the
 * other, so an implementer gives one of the two pairs.
 */
public interface TaskListener {

    public default void onResult(Object o) {
        onSuccess(o);
    }

    public default void onStart(Object o) {
        onFailure(o);
    }

    public default void onSuccess(Object o) {
        onResult(o);
    }

    public default void onFailure(Object o) {
        onStart(o);
    }
}
