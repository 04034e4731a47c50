package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The server took the signed-in user's new gender.
 */
public final class GenderChangedEvent {
}
