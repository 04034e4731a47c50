package com.sollalix.zhuishushenqi.huawei.callback;

/**
 * onStart comes with input before work, onResult with its outcome; TocLoadCallback receives a Toc
 * there.
 */
public interface TaskListener {

    public abstract void onResult(Object o);

    public abstract void onStart(Object o);
}
