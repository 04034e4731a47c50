/*
 * Pairs a long file length with a list of ChapterLink entries. Because it is Serializable, the
 * whole object serializes only if the list and its elements do.
 */
package com.sollalix.zhuishushenqi.huawei.model.mixtoc;

import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;

import java.io.Serializable;
import java.util.List;

public class LocalTxtToc implements Serializable {

    private long txtFileLength;
    /**
     * Exposed as getChapterLinks and setChapterLinks despite the m prefix; the list reference is
     * stored and returned as given, never copied.
     */
    private List<ChapterLink> mChapterLinks;

    public LocalTxtToc() {
    }

    public LocalTxtToc(long txtFileLength, List<ChapterLink> chapterLinks) {
        this.txtFileLength = txtFileLength;
        this.mChapterLinks = chapterLinks;
    }

    public long getTxtFileLength() {
        return this.txtFileLength;
    }

    public void setTxtFileLength(long txtFileLength) {
        this.txtFileLength = txtFileLength;
    }

    public List<ChapterLink> getChapterLinks() {
        return this.mChapterLinks;
    }

    public void setChapterLinks(List<ChapterLink> chapterLinks) {
        this.mChapterLinks = chapterLinks;
    }
}
