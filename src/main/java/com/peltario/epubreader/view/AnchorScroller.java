package com.peltario.epubreader.view;

import jedi.option.Option;

/**
 * The type Anchor scroller.
 */
final class AnchorScroller implements jedi.functional.a_2 {
    /**
     * The Owner.
     */
    private final ReaderController owner;

    /**
     * Instantiates a new Anchor scroller.
     *
     * @param readerController the reader controller
     */
    private AnchorScroller(final ReaderController readerController) {
        this.owner = readerController;
    }

    /**
     * Create a scroller for the given controller.
     *
     * @param readerController the reader controller
     * @return the scroller
     */
    public static jedi.functional.a_2 create(final ReaderController readerController) {
        return new AnchorScroller(readerController);
    }

    /**
     * Consumes a value.
     *
     * @param value the value
     */
    @Override
    public final void a(final Object value) {
        // The value is the current resource's href, supplied by applyAnchor.
        String href = (String) value;
        Option<Integer> position = owner.bookLoader.getAnchorPosition(href, owner.anchor);
        // The anchor is cleared only on this branch. Otherwise it stays pending for the next
        // applyAnchor call.
        if (!jedi.functional.b_2.a(position)) {
            owner.pageRenderer.setPosition(position.getOrElse(0));
            owner.anchor = null;
        }
    }
}
