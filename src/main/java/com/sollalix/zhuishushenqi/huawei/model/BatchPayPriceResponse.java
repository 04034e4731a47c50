package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The price of chapters to buy together: how many there are and what they cost in coins.
 */
public class BatchPayPriceResponse extends TokenCode {
    private boolean ok;
    private int chapterNum;
    private int currency;

    public boolean isOk() {
        return this.ok;
    }

    public int getChapterNum() {
        return this.chapterNum;
    }

    public int getCurrency() {
        return this.currency;
    }
}
