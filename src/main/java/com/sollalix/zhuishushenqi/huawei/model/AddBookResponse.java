package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The warehouse's answer to an upload: code "10000" when the batch was accepted, else another
 * code and a message.
 */
public class AddBookResponse {
    private String code;
    private String msg;

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }
}
