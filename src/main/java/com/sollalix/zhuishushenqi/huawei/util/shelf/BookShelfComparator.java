/*
 * Orders BookShelf objects with pinned shelves first, then by the value
 * BookShelfStore.getSortValue gives for the chosen sort key, largest first. Each compare passes
 * the stored store and key to that lookup and may call it up to four times.
 */
package com.sollalix.zhuishushenqi.huawei.util.shelf;

import com.sollalix.zhuishushenqi.huawei.model.BookShelf;

import java.util.Comparator;

final class BookShelfComparator implements Comparator {

	private BookShelfStore store;
	private int sortKey;

	BookShelfComparator(BookShelfStore s, int i) {
		store = s;
		sortKey = i;
	}

	// Pinned shelves come first, then higher sort values first.
	@Override
	public final int compare(Object o1, Object o2) {
		BookShelf lhs = (BookShelf) o1;
		BookShelf rhs = (BookShelf) o2;
		// If both shelves or neither are pinned, the sort values decide. A pinned lhs against an
		// unpinned rhs returns -1; a pinned rhs against an unpinned lhs falls through to the final
		// return 1.
		if (!lhs.isTop() || rhs.isTop()) {
			if (!rhs.isTop() || lhs.isTop()) {
				if (BookShelfStore.getSortValue(store, lhs, sortKey) == BookShelfStore.getSortValue(store, rhs, sortKey)) {
					return 0;
				} else if (BookShelfStore.getSortValue(store, lhs, sortKey) > BookShelfStore.getSortValue(store, rhs, sortKey)) {
					return -1;
				} else {
					return 1;
				}
			}
		} else {
			return -1;
		}
		return 1;
	}

}
