package com.sollalix.zhuishushenqi.huawei.model;

/**
 * Answers that carry only a result code, such as "TOKEN_INVALID" for an expired session.
 */
public class TokenCode {
    protected String code;

    public String getCode() {
        return this.code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
