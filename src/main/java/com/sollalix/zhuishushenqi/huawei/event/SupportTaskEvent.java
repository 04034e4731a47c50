package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The user went to rate the app in the store (a welfare task).
 */
public final class SupportTaskEvent {
}
