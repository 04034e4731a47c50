/*
 * Callback pair: onItemDone gets each finished item with its index, and onMessage gets free-text
 * status.
 */
package com.sollalix.zhuishushenqi.huawei.callback;

public interface IndexedCallback {
    void onItemDone(Object item, int index);

    void onMessage(String message);
}
