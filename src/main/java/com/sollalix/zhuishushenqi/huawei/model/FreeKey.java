package com.sollalix.zhuishushenqi.huawei.model;

/** The key of one chapter of an epub book, by the chapter's order (1 for the first). */
public class FreeKey {
    private int order;
    private String key;

    public int getOrder() {
        return this.order;
    }

    public String getKey() {
        return this.key;
    }
}
