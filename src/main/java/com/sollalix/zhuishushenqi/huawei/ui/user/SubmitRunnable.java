/*
 * Sends a stored content string through ApiClient.submitContent when run. An IOException is only
 * printed, while any other exception reaches the thread running it.
 */
package com.sollalix.zhuishushenqi.huawei.ui.user;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;

import java.io.IOException;

final class SubmitRunnable implements Runnable {
    private UserInfoActivity activity;
    private String content;

    SubmitRunnable(UserInfoActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    public final void run() {
        try {
            ApiClient.getInstance().submitContent(this.content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
