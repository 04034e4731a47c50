/*
 * Holds one image chapter's id, title, VIP flag, currency amount and images string, with plain
 * accessors and no validation. It is Serializable so it can be carried inside CartoonImages.
 */
package com.sollalix.zhuishushenqi.huawei.model.cartoon;

import java.io.Serializable;

public class ImageChapter implements Serializable {
    /**
     * An int that reads 0 until set, just as isVip reads false until set.
     */
    private int currency;
    private String id;
    /**
     * Stored as one String exactly as given; nothing here splits or checks it.
     */
    private String images;
    private boolean isVip;
    private String title;

    public String getId() {
        return this.id;
    }

    public String getTitle() {
        return this.title;
    }

    public boolean isVip() {
        return this.isVip;
    }

    public int getCurrency() {
        return this.currency;
    }

    public String getImages() {
        return this.images;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
