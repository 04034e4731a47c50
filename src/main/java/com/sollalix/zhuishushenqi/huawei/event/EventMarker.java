/*
 * Holds nothing; the class alone acts as a marker.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class EventMarker {
}
