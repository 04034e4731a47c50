package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The book of the book's post tabs changed: its lists load again.
 */
public final class BookChangedEvent {
}
