package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * One chapter of the sogou source's toc: its name and link.
 */
public class SgTocChapter {
    private String name;
    private String url;

    public String getName() {
        return this.name;
    }

    public String getUrl() {
        return this.url;
    }
}
