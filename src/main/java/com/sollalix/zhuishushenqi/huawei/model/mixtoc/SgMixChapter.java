package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * One part of a sogou chapter's content: a block of its text.
 */
public class SgMixChapter {
    private String block;

    public String getBlock() {
        return this.block;
    }
}
