/*
 * Joins the given path under AppConstants.bookDir and passes it to an external helper on a
 * background thread. The fragment argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import com.sollalix.zhuishushenqi.huawei.AppConstants;

import java.io.File;

final class FileDeleteThread extends Thread {

    private String path;

    FileDeleteThread(HomeShelfFragment fragment, String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        String path = this.path;
        com.arcsoft.hpay100.b.c.y(AppConstants.bookDir + File.separator + path);
    }

}
