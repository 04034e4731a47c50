package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A group of games (a module of the game centre, a category, the ranking): its id, name and
 * games.
 */
public class GameGroupItem {
    private String _id;
    private String name;
    private Game[] games = new Game[0];

    public String get_id() {
        return this._id;
    }

    public String getName() {
        return this.name;
    }

    public Game[] getGames() {
        return this.games;
    }
}
