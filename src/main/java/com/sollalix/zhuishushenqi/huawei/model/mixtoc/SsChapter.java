/*
 * Holds a chapter's serial content and serial URL as two strings with plain accessors. Both read
 * null until set, and neither is checked or trimmed.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

public class SsChapter {
    private String serialcontent;
    private String serialurl;

    public String getSerialcontent() {
        return this.serialcontent;
    }

    public void setSerialcontent(String serialcontent) {
        this.serialcontent = serialcontent;
    }

    public String getSerialurl() {
        return this.serialurl;
    }

    public void setSerialurl(String serialurl) {
        this.serialurl = serialurl;
    }
}
