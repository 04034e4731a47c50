package com.sollalix.zhuishushenqi.huawei.model;

import java.io.Serializable;

/**
 * The common answer of the API: ok, and when not ok a code (for example "TOKEN_INVALID") and a
 * message.
 */
public class Root implements Serializable {
    private static final long serialVersionUID = 1L;
    private boolean ok;
    private String code;
    private String msg;

    public boolean isOk() {
        return this.ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }
}
