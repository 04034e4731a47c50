package com.peltario.epubreader.view;

import android.text.SpannableStringBuilder;

import java.util.List;

/**
 * The type Link style handler.
 */
public final class LinkStyleHandler extends net.nightwhistler.htmlspanner.TagNodeHandler {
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
     * @see net.nightwhistler.htmlspanner.TagNodeHandler#handleTagNode(org.htmlcleaner.TagNode, android.text.SpannableStringBuilder, int, int, net.nightwhistler.htmlspanner.SpanStack)
     */
    @Override
    public final void handleTagNode(org.htmlcleaner.TagNode node, SpannableStringBuilder ssb, int start, int end,
                        net.nightwhistler.htmlspanner.SpanStack listener) {
        if (getSpanner().isAllowStyling()) {
            String type = node.getAttributeByName(WS_ATTR_TYPE);
            String href = node.getAttributeByName(WS_ATTR_HREF);
            if (type != null) {
                type.equals(WS_MIME_CSS);
            }
            // The result is iterated without a null check, so getCssRules must return a list,
            // which may be empty. Rules are pushed onto the stack in sheet order.
            List<net.nightwhistler.htmlspanner.css.CompiledRule> stylesheet = loader.getCssRules(href);
            for (net.nightwhistler.htmlspanner.css.CompiledRule style : stylesheet)
                listener.registerCompiledRule(style);
        }
    }
}
