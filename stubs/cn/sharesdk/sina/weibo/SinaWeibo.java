package cn.sharesdk.sina.weibo;

/** Stand-in for ShareSDK's SinaWeibo platform: its name, for ShareSDK.getPlatform. */
public final class SinaWeibo {
    public static final String NAME = "SinaWeibo";

    private SinaWeibo() {
    }
}
