/*
 * Wraps one ShelfMsg and an ok flag as public fields.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class ShelfMsgRoot{
    public boolean ok;
    public ShelfMsg message;
}
