package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * A gift of a game: what it gives, how to use it, how many are left, and the code the user got
 * (null until the user receives one).
 */
public class GameGift implements Serializable {
    private static final long serialVersionUID = 1L;
    public String _id;
    public String title;
    public String description;
    public String usage;
    public int leftCount;
    public int totalCount;
    public String giftCode;
    public Game game;
}
