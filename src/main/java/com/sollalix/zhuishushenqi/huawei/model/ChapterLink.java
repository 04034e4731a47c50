package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * One chapter of a table of contents: its title and the link its text is fetched by. A VIP chapter
 * costs currency coins and is read with a bought key.
 */
public class ChapterLink implements Serializable {
    private static final long serialVersionUID = 1L;
    private String id;
    private String title;
    private String link;
    private boolean isVip;
    private int currency;
    /** The chapter's sort value on the easou source, which its chapter requests are keyed by. */
    private int easouIndex;
    /** The leidian source's page token, which its chapter requests carry. */
    private String leidianTk;
    /** A comic chapter's pictures: their size in bytes, and how many there are. */
    private int partsize;
    private int totalpage;
    private boolean unreadble;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isVip() {
        return this.isVip;
    }

    public int getCurrency() {
        return this.currency;
    }

    public int getEasouIndex() {
        return this.easouIndex;
    }

    public void setEasouIndex(int easouIndex) {
        this.easouIndex = easouIndex;
    }

    public String getLeidianTk() {
        return this.leidianTk;
    }

    public void setLeidianTk(String leidianTk) {
        this.leidianTk = leidianTk;
    }

    public int getPartsize() {
        return this.partsize;
    }

    public int getTotalpage() {
        return this.totalpage;
    }

    public boolean getUnreadble() {
        return this.unreadble;
    }
}
