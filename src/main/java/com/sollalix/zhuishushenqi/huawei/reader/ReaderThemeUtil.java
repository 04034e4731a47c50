package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.graphics.Typeface;

import com.sollalix.zhuishushenqi.huawei.AppConstants;

import java.io.File;

/**
 * How the reader sets its text: size in pixels, line spacing (a multiple of the text size) and
 * the font chosen ("font_type", FontSetingActivity). Pages are cut (PageLoader.paginate) and shown (PageBinder) with the same values.
 */
public class ReaderThemeUtil {
    final float textSize;
    final float lineSpacing;
    Typeface typeface;

    public ReaderThemeUtil(Context context) {
        this.textSize = 18 * context.getResources().getDisplayMetrics().scaledDensity;
        this.lineSpacing = 1.4f;
        setFont(com.arcsoft.hpay100.b.c.f(context, "font_type", "system_font_default"));
    }

    /** The font by its file's name in AppConstants.FONT_DIR; the system's when there is no such file. */
    public void setFont(String name) {
        File file = new File(AppConstants.FONT_DIR + name);
        this.typeface = file.isFile() ? Typeface.createFromFile(file) : Typeface.DEFAULT;
    }
}
