/*
 * Comparator that orders ReaderViewPager.PageItem objects by ascending position.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import java.util.Comparator;

final class ReaderPageComparator implements Comparator {

	@Override
	public final int compare(Object first, Object second) {
		ReaderViewPager.PageItem firstItem = (ReaderViewPager.PageItem) first;
		ReaderViewPager.PageItem secondItem = (ReaderViewPager.PageItem) second;
		// Example: positions 3 and 7 give -4, so the item at position 3 sorts first.
		return firstItem.position - secondItem.position;
	}
}
