package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.api.ApiService;

import java.io.Serializable;
import java.util.Date;

/**
 * A book as lists and details show it: title, author, cover, newest chapter and readership.
 */
public class BookSummary implements Serializable {
    private String _id;
    private String title;
    private String author;
    private String cover;
    private String shortIntro;
    private String lastChapter;
    private Date updated;
    private int latelyFollower;
    private double retentionRatio;
    private String cat;

    /** The book's category. */
    public String getCat() {
        return this.cat;
    }

    public String getId() {
        return this._id;
    }

    public void setId(String id) {
        this._id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return this.author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    /**
     * The cover's path on the image host.
     */
    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getFullCover() {
        return this.cover == null ? null : ApiService.IMG_BASE_URL + this.cover;
    }

    public String getShortIntro() {
        return this.shortIntro;
    }

    public String getLastChapter() {
        return this.lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public Date getUpdated() {
        return this.updated;
    }

    public void setUpdated(Date updated) {
        this.updated = updated;
    }

    public int getLatelyFollower() {
        return this.latelyFollower;
    }

    /**
     * The share of readers who kept reading, in percent.
     */
    public double getRetentionRatio() {
        return this.retentionRatio;
    }

    // ---- search ----

    /** A partner site's page of the book, which a search result opens instead of the details. */
    private String promLink;
    private String[] tags;

    public String getPromLink() {
        return this.promLink;
    }

    public String[] getTags() {
        return this.tags;
    }

    // ---- ugcbook ----

    /** Chosen for the book list being made (its add-books screen). */
    private boolean selected;

    public boolean isSelected() {
        return this.selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
