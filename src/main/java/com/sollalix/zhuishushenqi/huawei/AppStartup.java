package com.sollalix.zhuishushenqi.huawei;

/**
 * How the app's screens were reached: a book's community opened from the reader counts as an
 * analytics event.
 */
public final class AppStartup {
    private static final AppStartup instance = new AppStartup();

    private AppStartup() {
    }

    public static AppStartup getInstance() {
        return instance;
    }

    public static void onOpenedFromReader() {
        com.umeng.a.b_2.a(MyApplication.getInstance(), "post_open_from_reader");
    }
}
