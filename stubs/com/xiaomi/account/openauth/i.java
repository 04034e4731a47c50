package com.xiaomi.account.openauth;

/** Stand-in for Xiaomi OAuth's authorization results. */
public final class i {
    private final String userId;
    private final String accessToken;

    i(String userId, String accessToken) {
        this.userId = userId;
        this.accessToken = accessToken;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
