package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The mixed table of contents of a book: its chapters gathered over the sources.
 */
public class MixTocRoot extends Root {
    private Toc mixToc;

    public Toc getMixToc() {
        return this.mixToc;
    }
}
