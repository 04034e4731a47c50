package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

/** Stand-in for HtmlSpanner's font family: a named font's typeface. */
public final class FontFamily {
    private final Typeface typeface;

    public FontFamily(String name, Typeface typeface) {
        this.typeface = typeface;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }
}
