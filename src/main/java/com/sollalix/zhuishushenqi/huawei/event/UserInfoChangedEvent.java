package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The signed-in user's profile changed; the user centre loads it again.
 */
public final class UserInfoChangedEvent {
}
