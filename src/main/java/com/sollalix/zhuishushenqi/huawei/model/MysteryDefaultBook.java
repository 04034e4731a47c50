/*
 * Extends MysteryBook with one extra string, defaultTocId, set and read through plain accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class MysteryDefaultBook extends MysteryBook {
	private String defaultTocId;

	public String getDefaultTocId() {
		return defaultTocId;
	}

	public void setDefaultTocId(String defaultTocId) {
		this.defaultTocId = defaultTocId;
	}
}
