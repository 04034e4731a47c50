/*
 * A Root that adds one GameGroupItem, which is null until set, to whatever Root itself holds.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class GameGroupRoot extends Root {

    private GameGroupItem gameGroup;

    public GameGroupItem getGameGroup() {
        return gameGroup;
    }

    public void setGameGroup(GameGroupItem gameGroup) {
        this.gameGroup = gameGroup;
    }

}
