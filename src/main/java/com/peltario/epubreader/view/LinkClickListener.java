package com.peltario.epubreader.view;

/**
 * The type Link click listener.
 */
final class LinkClickListener implements com.xiaomi.mistatistic.sdk.controller.t.b_2 {
    /**
     * The View.
     */
    private final BookView view;

    /**
     * Instantiates a new Link click listener.
     *
     * @param bookView the book view
     */
    private LinkClickListener(final BookView bookView) {
        // Private; create is the only way to get an instance, and it exposes only the interface
        // type.
        this.view = bookView;
    }

    /**
     * Create a listener for the given view.
     *
     * @param view the view
     * @return the listener
     */
    public static com.xiaomi.mistatistic.sdk.controller.t.b_2 create(final BookView view) {
        return new LinkClickListener(view);
    }

    /**
     * Consumes a value.
     *
     * @param value the value
     */
    @Override
    public final void a(final String value) {
        // Every value goes to BookView.onLinkClicked unchanged.
        BookView.onLinkClicked(view, value);
    }
}
