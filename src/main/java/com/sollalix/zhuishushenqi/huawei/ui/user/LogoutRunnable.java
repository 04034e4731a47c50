package com.sollalix.zhuishushenqi.huawei.ui.user;

import android.content.Context;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

/**
 * Ends the signed-out account's session on the server (off the main thread); a failed request is
 * only printed, the app has signed out already.
 */
final class LogoutRunnable implements Runnable {
    private final String token;

    LogoutRunnable(Context context, String token) {
        this.token = token;
    }

    @Override
    public final void run() {
        try {
            ApiClient.getApi().logout(this.token);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
