/*
 * Extends Root with a single int postCount, read and written through plain accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class PostCountRoot extends Root {
	private int postCount;

	public void setPostCount(int postCount) {
		this.postCount = postCount;
	}

	public int getPostCount() {
		return postCount;
	}
}
