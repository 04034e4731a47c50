package com.sollalix.zhuishushenqi.huawei.event;

/**
 * A Huawei ID signed in: its access token, open id, display name and photo.
 */
public final class HuaweiSignInEvent {
    private final String accessToken;
    private final String openId;
    private final String displayName;
    private final String photoUrl;

    public HuaweiSignInEvent(String accessToken, String openId, String displayName, String photoUrl) {
        this.accessToken = accessToken;
        this.openId = openId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getOpenId() {
        return this.openId;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public String getPhotoUrl() {
        return this.photoUrl;
    }
}
