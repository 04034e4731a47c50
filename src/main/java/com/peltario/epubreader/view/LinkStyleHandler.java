package com.peltario.epubreader.view;

import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * The type Link style handler.
 */
public final class LinkStyleHandler extends net.nightwhistler.htmlspanner.h {
    /**
     * The Loader.
     */
    private ReaderApp loader;

    /**
     * Instantiates a new Link style handler.
     *
     * @param loader the loader
     */
    public LinkStyleHandler(ReaderApp loader) {
        // The loader supplies the CSS rules for each linked stylesheet.
        this.loader = loader;
    }

    /**
     * The constant WS_MIME_CSS.
     */
    private static final String WS_MIME_CSS = "text/css";
    /**
     * The constant WS_ATTR_HREF.
     */
    private static final String WS_ATTR_HREF = "href";
    /**
     * The constant WS_ATTR_TYPE.
     */
    private static final String WS_ATTR_TYPE = "type";

    /* (non-Javadoc)
     * @see net.nightwhistler.htmlspanner.h#a(org.htmlcleaner.w, android.text.SpannableStringBuilder, int, int, net.nightwhistler.htmlspanner.f)
     */
    @Override
    public final void a(org.htmlcleaner.w node, SpannableStringBuilder ssb, int start, int end,
                        net.nightwhistler.htmlspanner.f listener) {
        if (a().b()) {
            String type = node.a(WS_ATTR_TYPE);
            String href = node.a(WS_ATTR_HREF);
            if (type != null) {
                type.equals(WS_MIME_CSS);
            }
            // The result is iterated without a null check, so getCssRules must return a list,
            // which may be empty. Rules are pushed onto the stack in sheet order.
            List<net.nightwhistler.htmlspanner.a.y> stylesheet = loader.getCssRules(href);
            for (net.nightwhistler.htmlspanner.a.y style : stylesheet)
                listener.a(style);
        }
    }
}
