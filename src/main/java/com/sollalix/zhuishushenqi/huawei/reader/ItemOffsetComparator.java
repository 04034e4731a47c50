/*
 * Orders VerticalViewPager.ItemInfo entries by ascending position.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import java.util.Comparator;

final class ItemOffsetComparator implements Comparator {
    public final int compare(Object paramItemInfo1, Object paramItemInfo2) {
        VerticalViewPager.ItemInfo source = (VerticalViewPager.ItemInfo)paramItemInfo1;
        VerticalViewPager.ItemInfo y = (VerticalViewPager.ItemInfo)paramItemInfo2;
        // Comparing positions 3 and 5 gives -2, so the item at position 3 sorts first.
        return source.position - y.position;
    }

}
