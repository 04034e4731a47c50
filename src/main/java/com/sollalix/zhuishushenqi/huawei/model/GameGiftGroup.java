package com.sollalix.zhuishushenqi.huawei.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The gifts of one game in a list of gifts.
 */
public class GameGiftGroup {
    private final Game game;
    private final List<GameGift> gifts = new ArrayList<GameGift>();

    public GameGiftGroup(Game game) {
        this.game = game;
    }

    public Game getGame() {
        return this.game;
    }

    public List<GameGift> getGifts() {
        return this.gifts;
    }
}
