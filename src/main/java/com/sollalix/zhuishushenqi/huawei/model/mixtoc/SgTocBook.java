package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

/**
 * The book of a sogou toc; md is the key its chapter requests carry.
 */
public class SgTocBook {
    private String md;

    public String getMd() {
        return this.md;
    }
}
