package com.sollalix.zhuishushenqi.huawei.reader;

/**
 * Receives what a chapter or page load delivers, on the main thread; null when there is nothing
 * (before the first or after the last chapter).
 */
public interface ChapterCallback<T> {
    void onResult(T result);
}
