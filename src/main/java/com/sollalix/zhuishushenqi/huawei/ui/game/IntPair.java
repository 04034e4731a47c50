/*
 * Immutable holder for two int values, set once in the constructor and read through first and
 * second.
 */
package com.sollalix.zhuishushenqi.huawei.ui.game;

public final class IntPair {
	private int first;
	private int second;

	public IntPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public final int first() {
		return first;
	}

	public final int second() {
		return second;
	}

}
