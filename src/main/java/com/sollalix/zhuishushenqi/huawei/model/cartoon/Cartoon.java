/*
 * Pairs a book id with a list of DownloadChapterInfo records, as a plain holder whose setters
 * store the given references and whose getters return them unchanged, with no checks.
 */
package com.sollalix.zhuishushenqi.huawei.model.cartoon;

import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;

import java.util.List;

public class Cartoon {
    private String bookId;
    private List<DownloadChapterInfo> downloadChapterInfos;

    public String getBookId() {
        return this.bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public List<DownloadChapterInfo> getDownloadChapterInfos() {
        return this.downloadChapterInfos;
    }

    public void setDownloadChapterInfos(List<DownloadChapterInfo> downloadChapterInfos) {
        this.downloadChapterInfos = downloadChapterInfos;
    }
}
