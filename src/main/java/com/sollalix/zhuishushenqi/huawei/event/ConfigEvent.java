/*
 * The int argument is not stored, so the event carries no data beyond its type.
 */
package com.sollalix.zhuishushenqi.huawei.event;

public final class ConfigEvent {

	public ConfigEvent(int type) {
	}
}
