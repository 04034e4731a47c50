package com.sollalix.zhuishushenqi.huawei.db;

import java.io.File;

/**
 * A local book file (uploaded over Wi-Fi or imported): its name and where it lies. Two BookFiles
 * are equal when they name the same path.
 */
public class BookFile {
    private String name;
    private String filePath;

    public BookFile(File file) {
        this.name = file.getName();
        this.filePath = file.getAbsolutePath();
    }

    public String getName() {
        return this.name;
    }

    /**
     * The full path of the file itself.
     */
    public String getFilePath() {
        return this.filePath;
    }

    /**
     * The folder of the file and its name together, which is its full path: what a reader opens.
     */
    public String getPathAndName() {
        return this.filePath;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BookFile && this.filePath.equals(((BookFile) other).filePath);
    }

    @Override
    public int hashCode() {
        return this.filePath.hashCode();
    }
}
