package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The event bus under the name some callers use: the same instance as EventBus.
 */
public final class BusProvider {
    private BusProvider() {
    }

    public static EventBus getInstance() {
        return EventBus.getInstance();
    }

    public static EventBus getDefault() {
        return EventBus.getInstance();
    }
}
