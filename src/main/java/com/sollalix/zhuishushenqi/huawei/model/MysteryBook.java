package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

/**
 * A book of the server's mystery list (MysteryBookList): what the reader shows of it before it
 * opens.
 */
public class MysteryBook {
    private String _id;
    private String title;
    private String cover;
    private String lastChapter;
    private Date updated;

    public String get_id() {
        return this._id;
    }

    public String getTitle() {
        return this.title;
    }

    public String getCover() {
        return this.cover;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public Date getUpdated() {
        return this.updated;
    }
}
