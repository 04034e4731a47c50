package com.huawei.hms.support.api.client;

/** Stand-in for Huawei Mobile Services' result status: 0 is success. */
public final class Status {
    public static final Status SUCCESS = new Status(0);

    private final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isSuccess() {
        return statusCode == 0;
    }

    @Override
    public String toString() {
        return "Status{statusCode=" + statusCode + "}";
    }
}
