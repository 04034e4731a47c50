package com.sollalix.zhuishushenqi.huawei.db;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.activeandroid.query.Select;

/**
 * Where a book's comic download stands, so a stopped download can resume: pages done and in all,
 * the image and chapter it stopped at, the bytes chosen, and the state of the download button.
 * Each update writes the record at once.
 */
@Table(name = "DownloadStatusRecord")
public class DownloadStatusRecord extends Model {
    @Column(name = "book_id", unique = true)
    private String book_id;
    @Column(name = "totalDownPageCnt")
    private int totalDownPageCnt;
    @Column(name = "totalChapterPage")
    private int totalChapterPage;
    @Column(name = "curDownloadCnt")
    private int curDownloadCnt;
    @Column(name = "curChapterIdx")
    private int curChapterIdx;
    @Column(name = "curChapterCounter")
    private int curChapterCounter;
    @Column(name = "currentDownloadStatus")
    private int currentDownloadStatus;
    @Column(name = "curAllFileDownSize")
    private long curAllFileDownSize;

    /**
     * Null when the book has no record yet.
     */
    public static DownloadStatusRecord get(String book_id) {
        return new Select().from(DownloadStatusRecord.class).where("book_id = ?", book_id).executeSingle();
    }

    public static void updateCurDownloadCnt(DownloadStatusRecord record, int curDownloadCnt) {
        record.curDownloadCnt = curDownloadCnt;
        record.save();
    }

    public static void updateTotalDownPageCnt(DownloadStatusRecord record, int totalDownPageCnt) {
        record.totalDownPageCnt = totalDownPageCnt;
        record.save();
    }

    public static void updateTotalChapterPage(DownloadStatusRecord record, int totalChapterPage) {
        record.totalChapterPage = totalChapterPage;
        record.save();
    }

    public static void updateCurAllFileDownSize(DownloadStatusRecord record, long curAllFileDownSize) {
        record.curAllFileDownSize = curAllFileDownSize;
        record.save();
    }

    /**
     * Keeps the point a cancelled download stopped at.
     */
    public static void updateDownloadStatus(DownloadStatusRecord record, int totalDownPageCnt, int totalChapterPage,
            int curDownloadCnt, int curChapterIdx, int curChapterCounter) {
        record.totalDownPageCnt = totalDownPageCnt;
        record.totalChapterPage = totalChapterPage;
        record.curDownloadCnt = curDownloadCnt;
        record.curChapterIdx = curChapterIdx;
        record.curChapterCounter = curChapterCounter;
        record.save();
    }

    public static void updatePictureDownloadSize(DownloadStatusRecord record, int totalDownPageCnt, int totalChapterPage,
            long curAllFileDownSize) {
        record.totalDownPageCnt = totalDownPageCnt;
        record.totalChapterPage = totalChapterPage;
        record.curAllFileDownSize = curAllFileDownSize;
        record.save();
    }

    public void setBook_id(String book_id) {
        this.book_id = book_id;
    }

    public int getTotalDownPageCnt() {
        return this.totalDownPageCnt;
    }

    public void setTotalDownPageCnt(int totalDownPageCnt) {
        this.totalDownPageCnt = totalDownPageCnt;
    }

    public int getTotalChapterPage() {
        return this.totalChapterPage;
    }

    public void setTotalChapterPage(int totalChapterPage) {
        this.totalChapterPage = totalChapterPage;
    }

    public int getCurDownloadCnt() {
        return this.curDownloadCnt;
    }

    public void setCurDownloadCnt(int curDownloadCnt) {
        this.curDownloadCnt = curDownloadCnt;
    }

    public int getCurChapterIdx() {
        return this.curChapterIdx;
    }

    public void setCurChapterIdx(int curChapterIdx) {
        this.curChapterIdx = curChapterIdx;
    }

    public int getCurChapterCounter() {
        return this.curChapterCounter;
    }

    public void setCurChapterCounter(int curChapterCounter) {
        this.curChapterCounter = curChapterCounter;
    }

    public int getCurrentDownloadStatus() {
        return this.currentDownloadStatus;
    }

    public void setCurrentDownloadStatus(int currentDownloadStatus) {
        this.currentDownloadStatus = currentDownloadStatus;
    }

    public long getCurAllFileDownSize() {
        return this.curAllFileDownSize;
    }

    public void setCurAllFileDownSize(long curAllFileDownSize) {
        this.curAllFileDownSize = curAllFileDownSize;
    }
}
