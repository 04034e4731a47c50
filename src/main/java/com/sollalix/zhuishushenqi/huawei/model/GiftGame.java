package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A game with its gifts, each naming the game by id.
 */
public class GiftGame extends Game {
    public GiftGameGift[] gifts;
}
