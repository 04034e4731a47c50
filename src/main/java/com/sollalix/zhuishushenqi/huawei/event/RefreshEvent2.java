package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The book-help first page is pulled to refresh: its tab lists load again.
 */
public final class RefreshEvent2 {
}
