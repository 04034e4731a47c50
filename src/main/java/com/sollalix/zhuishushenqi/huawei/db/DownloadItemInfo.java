package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * One image of a comic chapter being downloaded, keyed by tocId, the chapter's indx and imageUrl.
 * downStatus: "0" waiting, "1" downloaded. cartoondownload/store/DownloadItemDao reads and writes
 * the rows.
 */
@Table(name = "DownloadItemInfo")
public class DownloadItemInfo extends Model {
    @Column(name = "imageUrl")
    public String imageUrl;
    @Column(name = "downStatus")
    public String downStatus;
    @Column(name = "tocId")
    public String tocId;
    @Column(name = "indx")
    private int index;
    @Column(name = "chapterId")
    private String chapterId;

    public DownloadItemInfo() {
        super();
    }

    public DownloadItemInfo(String imageUrl, String downStatus, String tocId, int index, String chapterId) {
        this.imageUrl = imageUrl;
        this.downStatus = downStatus;
        this.tocId = tocId;
        this.index = index;
        this.chapterId = chapterId;
    }

    public int getIndex() {
        return this.index;
    }

    public String getChapterId() {
        return this.chapterId;
    }
}
