package com.sollalix.zhuishushenqi.huawei.model;

/**
 * An app offered for download: its name, package and download link.
 */
public class AppItem {
    private String name;
    private String packageName;
    private String download_link;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownload_link() {
        return this.download_link;
    }

    public void setDownload_link(String download_link) {
        this.download_link = download_link;
    }
}
