package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * One chapter of the easou source's toc: its name, link and sort value.
 */
public class EsTocItem {
    private String chapter_name;
    private String curl;
    private int sort;

    public String getChapter_name() {
        return this.chapter_name;
    }

    public String getCurl() {
        return this.curl;
    }

    public int getSort() {
        return this.sort;
    }
}
