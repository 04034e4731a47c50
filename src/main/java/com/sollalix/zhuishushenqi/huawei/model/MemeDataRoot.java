package com.sollalix.zhuishushenqi.huawei.model;

/**
 * A page of the Meme live rooms (FunMemeActivity): each star's room, picture and audience.
 */
public class MemeDataRoot {
    private MemeData[] data;

    public MemeData[] getData() {
        return this.data;
    }

    public static class MemeData {
        private long star_id;
        private String star_name;
        private String image_url;
        private int audience_num;

        public long getStar_id() {
            return this.star_id;
        }

        public String getStar_name() {
            return this.star_name;
        }

        public String getImage_url() {
            return this.image_url;
        }

        public int getAudience_num() {
            return this.audience_num;
        }
    }
}
