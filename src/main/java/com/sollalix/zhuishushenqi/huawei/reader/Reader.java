package com.sollalix.zhuishushenqi.huawei.reader;

/**
 * The reading session of the book open in the reader: which chapter is on screen.
 */
public class Reader {
    private int currentChapterIndex;

    public int getCurrentChapterIndex() {
        return this.currentChapterIndex;
    }
}
