package com.sollalix.zhuishushenqi.huawei.event;

/** The reader's read mode changed. */
public final class ReadModeEvent {
}
