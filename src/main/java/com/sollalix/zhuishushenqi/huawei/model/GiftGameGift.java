/*
 * Public fields for one gift entry. Nothing checks leftCount against totalCount, or rangeFrom
 * against rangeTo.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

public class GiftGameGift {
    public String _id;
    public String game;
    public String title;
    public String description;
    public String usage;
    public boolean enabled;
    public int totalCount;
    public int leftCount;
    public Date rangeFrom;
    public Date rangeTo;
}
