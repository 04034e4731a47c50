package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * A book's table of contents on one source: its id, the host its chapters come from, and the
 * chapters in reading order.
 */
public class Toc implements Serializable {
    private static final long serialVersionUID = 1L;
    private String _id;
    private String host;
    private ChapterLink[] chapters;
    /** False when a local text file had no chapter headings and was cut into sections. */
    private boolean realChapter = true;

    public void set_id(String id) {
        this._id = id;
    }

    public String getHost() {
        return this.host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public ChapterLink[] getChapters() {
        return this.chapters;
    }

    public void setChapters(ChapterLink[] chapters) {
        this.chapters = chapters;
    }

    public void setRealChapter(boolean realChapter) {
        this.realChapter = realChapter;
    }
}
