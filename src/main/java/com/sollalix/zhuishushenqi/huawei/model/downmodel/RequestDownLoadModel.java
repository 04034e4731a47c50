/*
 * Describes one download by target directory, file name and source URL, filled either through the
 * three-argument constructor or through setters on an empty instance.
 */
package com.sollalix.zhuishushenqi.huawei.model.downmodel;

public class RequestDownLoadModel {

    private String dirPath;
    private String fileName;
    private String downUrl;



    public RequestDownLoadModel() {
    }

    /**
     * Arguments run directory, file name, URL; each is stored in its own field, so the order of
     * the assignments below does not matter.
     */
    public RequestDownLoadModel(String dirPath,String fileName, String downUrl) {
        this.fileName = fileName;
        this.downUrl = downUrl;
        this.dirPath=dirPath;
    }

    public String getDirPath() {
        return this.dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getFileName() {
        return this.fileName;
    }

    public String getDownUrl() {
        return this.downUrl;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }
}
