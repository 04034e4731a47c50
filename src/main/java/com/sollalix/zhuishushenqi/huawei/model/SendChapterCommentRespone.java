package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The answer to a comment sent or liked: code 200 when it was taken.
 */
public class SendChapterCommentRespone {
    private int code;

    public int getCode() {
        return this.code;
    }
}
