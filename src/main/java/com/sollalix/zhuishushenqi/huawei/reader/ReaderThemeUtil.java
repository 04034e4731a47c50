package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;

/**
 * How the reader sets its text: size in pixels and line spacing (a multiple of the text size).
 * Pages are cut (PageLoader.paginate) and shown (PageBinder) with the same values.
 */
public class ReaderThemeUtil {
    final float textSize;
    final float lineSpacing;

    public ReaderThemeUtil(Context context) {
        this.textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        this.lineSpacing = 1.4f;
    }
}
