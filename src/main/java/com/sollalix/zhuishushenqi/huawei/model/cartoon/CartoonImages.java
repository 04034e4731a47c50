/*
 * Wraps one ImageChapter together with an ok flag; being Serializable, it relies on ImageChapter
 * also being Serializable, which it is.
 */
package com.sollalix.zhuishushenqi.huawei.model.cartoon;

import java.io.Serializable;

public class CartoonImages implements Serializable {
    private ImageChapter chapter;
    private boolean ok;

    public boolean isOk() {
        return this.ok;
    }

    public ImageChapter getChapter() {
        return this.chapter;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public void setChapter(ImageChapter imageChapter) {
        this.chapter = imageChapter;
    }
}
