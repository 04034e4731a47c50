package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The user went to rate the app in the store (the welfare task 支持追书).
 */
public final class SupportTaskEvent {
}
