/*
 * Extends BookSummary with two category strings, majorCate and minorCate, each null until set;
 * nothing ties the minor value to the major one.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class CategoryBook extends BookSummary {
    private String majorCate;
    private String minorCate;

    public String getMajorCate() {
        return this.majorCate;
    }

    public void setMajorCate(String majorCate) {
        this.majorCate = majorCate;
    }

    public String getMinorCate() {
        return this.minorCate;
    }

    public void setMinorCate(String minorCate) {
        this.minorCate = minorCate;
    }
}
