package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.io.Serializable;

/**
 * A game of the game centre: an app to download (its package and download link) or a micro game
 * played as a web page (h5Game, its page h5Url).
 */
public class Game implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String name;
    private String icon;
    private String shortDesc;
    private String size;
    private String androidPackageName;
    private String downloadLink;
    private boolean h5Game;
    private String h5Url;

    public String get_id() {
        return this._id;
    }

    public String getName() {
        return this.name;
    }

    public String getFullIcon() {
        return this.icon == null ? null : ApiService.IMG_BASE_URL + this.icon;
    }

    public String getShortDesc() {
        return this.shortDesc;
    }

    public String getSize() {
        return this.size;
    }

    public String getAndroidPackageName() {
        return this.androidPackageName;
    }

    public String getDownloadLink() {
        return this.downloadLink;
    }

    public boolean isH5Game() {
        return this.h5Game;
    }

    public String getH5Url() {
        return this.h5Url;
    }
}
