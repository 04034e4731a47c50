package com.sollalix.zhuishushenqi.huawei.httputils;

/**
 * Why a request failed: its url and either the HTTP status or the transport error.
 */
public final class HttpError {
    private final String url;
    private final int code;
    private final String message;

    public HttpError(String url, int code, String message) {
        this.url = url;
        this.code = code;
        this.message = message;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * The HTTP status, or 0 when no answer came.
     */
    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }

    @Override
    public String toString() {
        return "HttpError " + this.code + " " + this.url + ": " + this.message;
    }
}
