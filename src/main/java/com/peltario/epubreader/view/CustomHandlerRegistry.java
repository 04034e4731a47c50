package com.peltario.epubreader.view;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The type Custom handler registry.
 */
public final class CustomHandlerRegistry extends net.nightwhistler.htmlspanner.FontResolver {
    /**
     * The Handlers.
     */
    private Map<String, net.nightwhistler.htmlspanner.FontFamily> handlers = new HashMap<>();

    /**
     * Instantiates a new Custom handler registry.
     *
     * @param manager the manager
     * @param builder the builder
     */
    public CustomHandlerRegistry(ReaderApp manager, Context builder) {
        // The registry registers itself with the manager during construction. The context argument
        // is not kept.
        manager.setSpanner(this);
    }

    /* (non-Javadoc)
     * @see net.nightwhistler.htmlspanner.FontResolver#getFont(java.lang.String)
     */
    @Override
    protected final net.nightwhistler.htmlspanner.FontFamily getFont(String tag) {
        // A tag found in the local map overrides the inherited lookup. Any other tag falls through
        // to the superclass.
        if (handlers.containsKey(tag)) {
            return handlers.get(tag);
        } else {
            return super.getFont(tag);
        }
    }
}
