package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

import java.util.List;

/**
 * One comic chapter chosen for download, keyed by tocId and chapterId, with its images in
 * itemInfoList. chapterDnldStatus: "0" not queued, "2" downloading, "5" paused, "7" done.
 * cartoondownload/store/DownloadChapterDao reads and writes the rows.
 */
@Table(name = "DownloadChapterInfo")
public class DownloadChapterInfo extends Model {
    @Column(name = "tocId")
    public String tocId;
    @Column(name = "chapterId")
    private String chapterId;
    @Column(name = "indx")
    public int index;
    @Column(name = "title")
    private String title;
    @Column(name = "link")
    private String link;
    @Column(name = "totalpage")
    private int totalpage;
    @Column(name = "partsize")
    private int partsize;
    @Column(name = "unreadble")
    private boolean unreadble;
    @Column(name = "currency")
    private int currency;
    @Column(name = "isVip")
    private boolean isVip;
    @Column(name = "downloadedImageNums")
    private int downloadedImageNums;
    @Column(name = "chapterDnldStatus")
    public String chapterDnldStatus;
    @Column(name = "downingChapterId")
    private String downingChapterId;
    @Column(name = "isSelected")
    public boolean isSelected;
    private List<DownloadItemInfo> itemInfoList;

    public String getTocId() {
        return this.tocId;
    }

    public void setTocId(String tocId) {
        this.tocId = tocId;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getIndex() {
        return this.index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return this.link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getTotalpage() {
        return this.totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getPartsize() {
        return this.partsize;
    }

    public void setPartsize(int partsize) {
        this.partsize = partsize;
    }

    public boolean isUnreadble() {
        return this.unreadble;
    }

    public void setUnreadble(boolean unreadble) {
        this.unreadble = unreadble;
    }

    public int getCurrency() {
        return this.currency;
    }

    public void setCurrency(int currency) {
        this.currency = currency;
    }

    public boolean isVip() {
        return this.isVip;
    }

    public void setVip(boolean isVip) {
        this.isVip = isVip;
    }

    public int getDownloadedImageNums() {
        return this.downloadedImageNums;
    }

    public void setDownloadedImageNums(int downloadedImageNums) {
        this.downloadedImageNums = downloadedImageNums;
    }

    public String getChapterDnldStatus() {
        return this.chapterDnldStatus;
    }

    public void setChapterDnldStatus(String chapterDnldStatus) {
        this.chapterDnldStatus = chapterDnldStatus;
    }

    public String getDowningChapterId() {
        return this.downingChapterId;
    }

    public void setDowningChapterId(String downingChapterId) {
        this.downingChapterId = downingChapterId;
    }

    public boolean getSelected() {
        return this.isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public List<DownloadItemInfo> getItemInfoList() {
        return this.itemInfoList;
    }

    public void setItemInfoList(List<DownloadItemInfo> itemInfoList) {
        this.itemInfoList = itemInfoList;
    }
}
