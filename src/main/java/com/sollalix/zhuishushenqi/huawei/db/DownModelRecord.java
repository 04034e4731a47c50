package com.sollalix.zhuishushenqi.huawei.db;

/**
 * A font download in progress, kept in memory by FontManager: the font's name, how far it got
 * (the percent FontDownloadCallback reports) and its size in bytes.
 */
public class DownModelRecord {
    private String name;
    private int start_pos;
    private int total;

    public DownModelRecord(String name, int start_pos, int total) {
        this.name = name;
        this.start_pos = start_pos;
        this.total = total;
    }

    public int getStart_pos() {
        return this.start_pos;
    }
}
