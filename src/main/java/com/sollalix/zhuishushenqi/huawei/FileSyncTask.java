/*
 * Runnable that, when three checks made through c on the speech resource target and source paths
 * all pass, calls c with the target path and then with the source and target paths. The app
 * argument is not kept.
 */
package com.sollalix.zhuishushenqi.huawei;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.util.xunfeiutil.SpeechResourcePaths;

import java.io.File;

final class FileSyncTask implements Runnable
{
    FileSyncTask(final MyApplication app) {
    }

    @Override
    public final void run() {
        if (c.p() && !c.E(SpeechResourcePaths.targetPath) && c.E(SpeechResourcePaths.sourcePath)) {
            if (c.e(new File(SpeechResourcePaths.sourcePath)) != 0) {
                c.x(SpeechResourcePaths.targetPath);
                c.m(SpeechResourcePaths.sourcePath, SpeechResourcePaths.targetPath);
            }
        }
    }
}
