/*
 * A plain holder of three strings, jumpType, pageType and mobile, with a getter and setter for
 * each, no checks, and every field null until set.
 */
package com.sollalix.zhuishushenqi.huawei.model;

public class BindPhoneEntry {

    private String jumpType;
    private String pageType;
    private String mobile;

    public String getJumpType() {
        return jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
