package net.nightwhistler.htmlspanner;

import android.graphics.Typeface;

/** Stand-in for HtmlSpanner's font resolver: a CSS font-family name to the system's typeface. */
public class FontResolver {
    protected FontFamily getFont(String name) {
        return new FontFamily(name, Typeface.create(name, Typeface.NORMAL));
    }

    public final FontFamily resolve(String name) {
        return getFont(name);
    }
}
