package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * One chapter of the leidian source's toc: its title and source link.
 */
public class LdTocResult {
    private String title;
    private String src;

    public String getTitle() {
        return this.title;
    }

    public String getSrc() {
        return this.src;
    }
}
