package com.peltario.epubreader.view;

import android.text.SpannableStringBuilder;

/**
 * A tag handler that records where id attributes are located.
 */
public final class IdAnchorHandler extends net.nightwhistler.htmlspanner.TagNodeHandler {

    /**
     * The Delegate.
     */
    private net.nightwhistler.htmlspanner.TagNodeHandler delegate;

    /**
     * The interface Anchor listener.
     */
    public interface AnchorListener {
        /**
         * On anchor found.
         *
         * @param id         the id
         * @param textOffset the text offset
         */
        void onAnchorFound(String id, int textOffset);
    }

    /**
     * Sets listener.
     *
     * @param anchorListener the anchor listener
     */
    public final void setListener(AnchorListener anchorListener) {
        // Set this before any node with an id is handled. The anchor callback is called without a
        // null check, so a missing listener throws.
        this.listener = anchorListener;
    }

    /**
     * The Listener.
     */
    private AnchorListener listener;

    /**
     * Instantiates a new Id anchor handler.
     *
     * @param delegate the delegate
     */
    public IdAnchorHandler(net.nightwhistler.htmlspanner.TagNodeHandler delegate) {
        this.delegate = delegate;
    }

    /* (non-Javadoc)
     * @see net.nightwhistler.htmlspanner.TagNodeHandler#handleTagNode(org.htmlcleaner.TagNode, android.text.SpannableStringBuilder, int, int, net.nightwhistler.htmlspanner.SpanStack)
     */
    @Override
    public final void handleTagNode(org.htmlcleaner.TagNode node,
                        SpannableStringBuilder spannableStringBuilder, int start, int end,
                        net.nightwhistler.htmlspanner.SpanStack spanstack) {
        // The element's start offset is reported before delegating, so an id maps to where the
        // element's content begins in the built text.
        String id = node.getAttributeByName("id");
        if (id != null) {
            listener.onAnchorFound(id, start);
        }
        // Always delegates, with or without an id, so wrapping a handler only adds anchor
        // reporting.
        delegate.handleTagNode(node, spannableStringBuilder, start, end, spanstack);
    }

    /* (non-Javadoc)
     * @see net.nightwhistler.htmlspanner.TagNodeHandler#beforeChildren(org.htmlcleaner.TagNode, android.text.SpannableStringBuilder, net.nightwhistler.htmlspanner.SpanStack)
     */
    @Override
    public final void beforeChildren(org.htmlcleaner.TagNode node,
                        SpannableStringBuilder spannableStringBuilder, net.nightwhistler.htmlspanner.SpanStack spanstack) {
        // This overload only delegates, so anchors are recorded only by the start/end overload.
        delegate.beforeChildren(node, spannableStringBuilder, spanstack);
    }
}
