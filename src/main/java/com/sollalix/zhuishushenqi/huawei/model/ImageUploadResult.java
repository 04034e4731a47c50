package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A picture sent for a post: where it can be fetched from.
 */
public class ImageUploadResult extends Root {
    private static final long serialVersionUID = 1L;
    private String url;

    public String getUrl() {
        return this.url;
    }
}
