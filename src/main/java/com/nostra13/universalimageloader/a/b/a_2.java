/*
 * Deprecated contract of keyed operations over Object keys and values, plus a Collection-returning
 * h().
 */
package com.nostra13.universalimageloader.a.b;

import java.util.Collection;

@Deprecated
public interface a_2 {
	void a(Object key);
	boolean a(Object key, Object value);
	Object b(Object key);
	Collection h();
}
