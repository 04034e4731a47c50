package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * One row of a page of the paged toc: the chapter's serial id and its name as HTML.
 */
public class SsTocRow {
    private int serialid;
    private String serialname;

    public int getSerialid() {
        return this.serialid;
    }

    public String getSerialname() {
        return this.serialname;
    }
}
