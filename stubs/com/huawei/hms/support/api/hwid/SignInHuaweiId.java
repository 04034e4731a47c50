package com.huawei.hms.support.api.hwid;

/** Stand-in for a signed-in Huawei ID account. */
public final class SignInHuaweiId {
    private final String openId;
    private final String displayName;
    private final String photoUrl;
    private final String accessToken;

    public SignInHuaweiId(String openId, String displayName, String photoUrl, String accessToken) {
        this.openId = openId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "SignInHuaweiId{openId=" + openId + ", displayName=" + displayName + "}";
    }
}
