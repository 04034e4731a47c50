package com.sollalix.zhuishushenqi.huawei.model;

/**
 * The server's online configuration; serverError carries a notice to show to every user.
 */
public class SollalixOnlineConfig {
    private String serverError;

    public boolean isServerError() {
        return this.serverError != null && this.serverError.length() > 0;
    }

    public String getServerError() {
        return this.serverError;
    }
}
