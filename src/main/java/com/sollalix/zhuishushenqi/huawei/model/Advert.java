package com.sollalix.zhuishushenqi.huawei.model;

/**
 * An advert shown in a list slot.
 */
public class Advert {
    private int position;
    private String title;

    public int getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }
}
