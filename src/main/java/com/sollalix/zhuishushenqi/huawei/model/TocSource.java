package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * A source the reader can switch a book to ("official", the one that sells its chapters), with
 * its toc's id.
 */
public class TocSource implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String source;
    private String lastChapter;

    public String get_id() {
        return this._id;
    }

    public String getSource() {
        return this.source;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }
}
