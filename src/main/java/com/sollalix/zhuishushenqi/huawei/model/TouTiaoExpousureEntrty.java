package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to an advert's exposure or click ping: code "20000" when it was counted.
 */
public class TouTiaoExpousureEntrty {
    private String code;

    public String getCode() {
        return this.code;
    }
}
