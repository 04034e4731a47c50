package com.sollalix.zhuishushenqi.huawei.event;

/**
 * The comic downloads were started, paused or resumed.
 */
public final class DownloadChangedEvent {
}
