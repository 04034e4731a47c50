package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * What a share sends: title, text, picture and link, and the name of the share offer shown to the
 * user.
 */
public class ShareBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String title;
    private String description;
    private String picture;
    private String link;

    public String getName() {
        return this.name;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public String getPicture() {
        return this.picture;
    }

    public String getLink() {
        return this.link;
    }
}
