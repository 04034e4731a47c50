package com.sollalix.zhuishushenqi.huawei.util.xunfeiutil;

import android.os.Environment;

import com.sollalix.zhuishushenqi.huawei.AppConstants;

import java.io.File;

/**
 * Where the offline speech (TTS) voice files live. FileSyncTask copies them once from sourcePath
 * to targetPath; the reader looks in primaryDir (the copy) first, then in fallbackDir.
 */
public final class SpeechResourcePaths {
    public static final String sourcePath = Environment.getExternalStorageDirectory().getPath() + File.separator + "msc" + File.separator + "xunfei";
    public static final String targetPath = AppConstants.rootDir + File.separator + "xunfei";
    public static final String primaryDir = targetPath + File.separator;
    public static final String fallbackDir = sourcePath + File.separator;

    private SpeechResourcePaths() {
    }
}
