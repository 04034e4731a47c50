/*
 * Serializable wrapper that exposes a public ok flag and a public GameGift array directly, with no
 * accessors.
 */
package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

public class GameGiftRoot implements Serializable {

    private static final long serialVersionUID = 8333404647013858561L;
    public boolean ok;
    public GameGift[] gifts;

}
