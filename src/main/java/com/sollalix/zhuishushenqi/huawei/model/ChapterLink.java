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
    /** A local text file's chapter: where it starts (characters, line breaks not counted; and line) and its length. */
    private int txtCharOffset;
    private int txtCharLength;
    private int txtLineOffset;
    private boolean unreadble;
    /** A comic chapter's pictures: their size in bytes, and how many there are. */
    private int partsize;
    private int totalpage;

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

    public int getTxtCharOffset() {
        return this.txtCharOffset;
    }

    public void setTxtCharOffset(int txtCharOffset) {
        this.txtCharOffset = txtCharOffset;
    }

    public int getTxtCharLength() {
        return this.txtCharLength;
    }

    public void setTxtCharLength(int txtCharLength) {
        this.txtCharLength = txtCharLength;
    }

    public int getTxtLineOffset() {
        return this.txtLineOffset;
    }

    public void setTxtLineOffset(int txtLineOffset) {
        this.txtLineOffset = txtLineOffset;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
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
