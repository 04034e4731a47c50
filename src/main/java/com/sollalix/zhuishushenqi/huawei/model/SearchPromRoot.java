package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Extends Root with a single BookSummary that getProm exposes.
 */
public class SearchPromRoot extends Root {
    /**
     * Package-private with no setter, so only code in this package can assign it directly.
     */
    BookSummary prom;

    public BookSummary getProm() {
        return prom;
    }
}
