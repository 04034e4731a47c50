package com.sollalix.zhuishushenqi.huawei.model;

import java.util.List;

/**
 * What a share offers: a link (docType "URL") with title, text, picture and address, or a
 * background picture with watermarks; tips is shown with it.
 */
public class ShareContent extends Root {
    private String docType;
    private String tips;
    private Doc doc;

    public String getDocType() {
        return this.docType;
    }

    public String getTips() {
        return this.tips;
    }

    public Doc getDoc() {
        return this.doc;
    }

    public static class Doc {
        private String title;
        private String desc;
        private String img;
        private String url;
        private String bgImgUrl;
        private List<Object> watermarks;

        public String getTitle() {
            return this.title;
        }

        public String getDesc() {
            return this.desc;
        }

        public String getImg() {
            return this.img;
        }

        public String getUrl() {
            return this.url;
        }

        public String getBgImgUrl() {
            return this.bgImgUrl;
        }

        public List<Object> getWatermarks() {
            return this.watermarks;
        }
    }
}
