package cn.sharesdk.framework;

/** Stand-in for ShareSDK's store of a platform's signed-in account. */
public final class PlatformDb {
    private String userId;
    private String userName;
    private String token;

    void signIn(String userId, String userName, String token) {
        this.userId = userId;
        this.userName = userName;
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getToken() {
        return token;
    }
}
