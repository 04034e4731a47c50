/*
 * Holds two strings set once in the constructor, read back through getFirst and getSecond; either
 * may be null.
 */
package com.peltario.epubreader.pair;

public final class KeyValuePair {
	
	private String first;
	private String second;
	
	public KeyValuePair(String f, String s) {
		first = f;
		second = s;
	}
	
	public final String getFirst() {
		return first;
	}
	
	public final String getSecond() {
		return second;
	}

}
