/*
 * An ActiveAndroid model for rows of the IntroGameInfo table. Each row links a book id to a game
 * entry with a game id, URL, description and integer game type. Each column is a private field
 * with a plain getter and setter. IntroGameInfoManager reads these rows back by raw column name
 * strings, so a renamed column here must also be renamed there.
 */
package com.sollalix.zhuishushenqi.huawei.db.IntroGame;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

@Table(name = "IntroGameInfo")
public class IntroGameInfo extends Model {
    @Column(name = "Book_Id")
    private String Book_Id;
    @Column(name = "Desc")
    private String Desc;
    /**
     * IntroGameInfoManager has a lookup dedicated to rows whose value here is 2.
     */
    @Column(name = "GameType")
    private int GameType;
    @Column(name = "Game_Id")
    private String Game_Id;
    @Column(name = "Url")
    private String Url;

    public String getBook_Id() {
        return this.Book_Id;
    }

    public void setBook_Id(String book_Id) {
        this.Book_Id = book_Id;
    }

    public String getGame_Id() {
        return this.Game_Id;
    }

    public void setGame_Id(String game_Id) {
        this.Game_Id = game_Id;
    }

    public String getUrl() {
        return this.Url;
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public String getDesc() {
        return this.Desc;
    }

    public void setDesc(String desc) {
        this.Desc = desc;
    }

    public int getGameType() {
        return this.GameType;
    }

    public void setGameType(int gameType) {
        this.GameType = gameType;
    }
}
