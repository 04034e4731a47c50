package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * How the reader sets its text: size in pixels and line spacing (a multiple of the text size),
 * the font chosen ("font_type", FontSetingActivity), and the read mode (1 to 10: the page's
 * background and text colours; 5 is the night mode).
 * Pages are cut (PageLoader.paginate) and shown (PageBinder) with the same values. The reading
 * settings change them and keep them in the preferences ("reader_font_size" in sp,
 * "new_line_height" 1 loose, 2 tight, 3 medium, "reader_read_mode"); a change of size or spacing
 * tells the layout listeners (the pages are cut again), a change of mode the config listeners.
 */
public class ReaderThemeUtil {
    public static final int NIGHT_MODE = 5;

    /** The pages must be cut again. */
    public interface OnLayoutChangedListener {
        void onLayoutChanged();
    }

    /** The pages must be drawn again. */
    public interface OnConfigChangedListener {
        void onConfigChanged();
    }

    private final Context context;
    float textSize;
    float lineSpacing;
    Typeface typeface;
    int readMode;
    boolean highlight;
    public final List<OnLayoutChangedListener> layoutListeners = new ArrayList<OnLayoutChangedListener>();
    public final List<OnConfigChangedListener> configListeners = new ArrayList<OnConfigChangedListener>();

    public ReaderThemeUtil(Context context) {
        this.context = context.getApplicationContext();
        reloadSettings();
        setFont(com.arcsoft.hpay100.b.c.f(context, "font_type", "system_font_default"));
    }

    /** The font by its file's name in AppConstants.FONT_DIR; the system's when there is no such file. */
    public void setFont(String name) {
        File file = new File(AppConstants.FONT_DIR + name);
        this.typeface = file.isFile() ? Typeface.createFromFile(file) : Typeface.DEFAULT;
    }

    /** The settings as they were kept. */
    public void reloadSettings() {
        this.textSize = this.context.getResources().getDisplayMetrics().scaledDensity * getFontSize();
        int height = com.arcsoft.hpay100.b.c.a(this.context, "new_line_height", 3);
        setLineSpacing(height == 1 ? 0.85f : height == 2 ? 0.15f : 0.5f);
        this.readMode = com.arcsoft.hpay100.b.c.a(this.context, "reader_read_mode", 1);
        this.highlight = com.arcsoft.hpay100.b.c.a(this.context, "reader_highlight", false);
    }

    /** The text size in sp. */
    public int getFontSize() {
        return com.arcsoft.hpay100.b.c.a(this.context, "reader_font_size", 18);
    }

    public void setFontSize(int sp) {
        com.arcsoft.hpay100.b.c.b(this.context, "reader_font_size", sp);
        this.textSize = this.context.getResources().getDisplayMetrics().scaledDensity * sp;
        repaint();
    }

    /** The space between lines, as a part of the text size. */
    public void setLineSpacing(float extra) {
        this.lineSpacing = 1 + extra;
    }

    public void applyLineSpacing() {
        repaint();
    }

    /** The pages are cut again with the size and spacing set now. */
    public void repaint() {
        for (OnLayoutChangedListener listener : new ArrayList<OnLayoutChangedListener>(this.layoutListeners)) {
            listener.onLayoutChanged();
        }
    }

    public void setReadMode(int readMode) {
        this.readMode = readMode;
        com.arcsoft.hpay100.b.c.b(this.context, "reader_read_mode", readMode);
        com.arcsoft.hpay100.b.c.b(this.context, "night_mode", readMode == NIGHT_MODE);
    }

    /** The pages are drawn again in the read mode set now. */
    public void refresh() {
        for (OnConfigChangedListener listener : new ArrayList<OnConfigChangedListener>(this.configListeners)) {
            listener.onConfigChanged();
        }
    }

    /** The text in the read mode's accent colour. */
    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
        com.arcsoft.hpay100.b.c.b(this.context, "reader_highlight", highlight);
        refresh();
    }

    /** The pages are cut and drawn again with the settings set now. */
    public void applySettings() {
        repaint();
        refresh();
    }

    public boolean isNightMode() {
        return this.readMode == NIGHT_MODE;
    }

    public int getBackgroundColor() {
        return modeColor(R.array.reader_mode_backgrounds);
    }

    public int getTextColor() {
        return this.highlight ? this.context.getResources().getColor(R.color.text_red_color) : modeColor(R.array.reader_mode_texts);
    }

    private int modeColor(int arrayId) {
        TypedArray colors = this.context.getResources().obtainTypedArray(arrayId);
        int color = colors.getColor(Math.max(0, Math.min(this.readMode, colors.length()) - 1), 0);
        colors.recycle();
        return color;
    }

    /** The page mode chosen in the reading options: 0 scrolls the pages upright. */
    public static void setPageScroll(int pageScroll) {
        com.arcsoft.hpay100.b.c.b(com.sollalix.zhuishushenqi.huawei.MyApplication.getInstance(), "reader_page_scroll", pageScroll);
    }
}
