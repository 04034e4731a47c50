package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The user stopped following a book-help question.
 */
public final class AttentionChangedEvent {
}
