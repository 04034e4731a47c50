package com.peltario.epubreader.view;

import android.graphics.Canvas;

import nl.siegmann.epublib.domain.Book;

/**
 * The interface Reader listener.
 */
public interface ReaderListener {
    /**
     * Can scroll up boolean.
     *
     * @return the boolean
     */
    boolean canScrollUp();

    /**
     * Can scroll down boolean.
     *
     * @return the boolean
     */
    boolean canScrollDown();

    /**
     * Is scrolling boolean.
     *
     * @return the boolean
     */
    boolean isScrolling();

    /**
     * Is paged boolean.
     *
     * @return the boolean
     */
    boolean isPaged();

    /**
     * On page turned.
     */
    void onPageTurned();

    /**
     * On position changed.
     *
     * @param chapter the chapter
     * @param page    the page
     * @param offset  the offset
     */
    void onPositionChanged(int chapter, int page, int offset);

    /**
     * On link clicked.
     *
     * @param link the link
     */
    void onLinkClicked(String link);

    /**
     * On draw.
     *
     * @param canvas the canvas
     */
    void onDraw(Canvas canvas);

    /**
     * On error.
     */
    void onError();

    /**
     * On book loaded.
     *
     * @param book the book
     */
    void onBookLoaded(Book book);

    /**
     * On pause.
     */
    void onPause();

    /**
     * On resume.
     */
    void onResume();

    /**
     * On close.
     */
    void onClose();
}
