package com.sollalix.zhuishushenqi.huawei.model;

import com.sollalix.zhuishushenqi.huawei.db.BookFile;

import java.io.File;

/**
 * A book sent over Wi-Fi as the transfer page lists it: its name and size in bytes.
 */
public class ResponseBookFile {
    private String name;
    private long size;

    public ResponseBookFile(BookFile file) {
        this.name = file.getName();
        this.size = new File(file.getFilePath()).length();
    }
}
