package com.sollalix.zhuishushenqi.huawei.model;

import java.util.Date;

/**
 * One source of a book's chapters: its toc's id, the site it comes from, its last chapter and
 * when that came.
 */
public class TocSummary {
    private String _id;
    private String host;
    private String lastChapter;
    private Date updated;

    public String get_id() {
        return this._id;
    }

    public String getHost() {
        return this.host;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public Date getUpdated() {
        return this.updated;
    }
}
