/*
 * Pairs a resource id with an array of SsTocRow entries. The accessors do no validation, and the
 * array is stored by reference.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

public class SsTocRoot {
    private String resourceid;
    private SsTocRow[] rows;

    public String getResourceid() {
        return this.resourceid;
    }

    public void setResourceid(String resourceid) {
        this.resourceid = resourceid;
    }

    public SsTocRow[] getRows() {
        return this.rows;
    }

    public void setRows(SsTocRow[] rows) {
        this.rows = rows;
    }
}
