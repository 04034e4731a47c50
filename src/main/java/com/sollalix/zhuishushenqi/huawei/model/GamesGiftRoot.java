/*
 * Public ok flag and GiftGame array with no accessors. The array is null until assigned.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class GamesGiftRoot {

    public boolean ok;
    public GiftGame[] games;

}
