/*
 * Pairs an ok flag with one BookRankDetailList; ok is false and ranking is null until their
 * setters are called.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class BookRankDetailRoot {
    private boolean ok;
    private BookRankDetailList ranking;

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public BookRankDetailList getRanking() {
        return this.ranking;
    }

    public void setRanking(BookRankDetailList ranking) {
        this.ranking = ranking;
    }
}
