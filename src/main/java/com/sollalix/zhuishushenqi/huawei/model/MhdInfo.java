package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A comic of the Mhd list: its id in the comic app, cover, name, intro and readers.
 */
public class MhdInfo {
    private String bigbookid;
    private String coverurl;
    private String name;
    private String description;
    private int clickrate;

    public String getBigbookid() {
        return this.bigbookid;
    }

    public String getCoverurl() {
        return this.coverurl;
    }

    public String getName() {
        return this.name;
    }

    public String getDescription() {
        return this.description;
    }

    public int getClickrate() {
        return this.clickrate;
    }
}
