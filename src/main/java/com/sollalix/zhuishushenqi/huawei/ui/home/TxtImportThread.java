/*
 * On a background thread, gets a cache file name for the given path from TocParser and passes it,
 * appended to AppConstants.cacheDir, to an external helper. The fragment argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei.ui.home;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.reader.txt.TocParser;

import java.io.FileNotFoundException;

final class TxtImportThread extends Thread {

    private String path;

    TxtImportThread(HomeShelfFragment fragment, String path) {
        this.path = path;
    }

    @Override
    public final void run() {
        try {
            String name = TocParser.cacheFileName(path);
            com.arcsoft.hpay100.b.c.z(AppConstants.cacheDir + name);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

}
