package com.sollalix.zhuishushenqi.huawei.event;

/**
 * A book-help tab list has loaded its first page.
 */
public final class LoadCompleteEvent {
}
