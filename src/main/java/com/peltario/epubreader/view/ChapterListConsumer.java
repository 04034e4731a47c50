package com.peltario.epubreader.view;

import java.util.List;

/**
 * The type Chapter list consumer.
 */
final class ChapterListConsumer implements jedi.functional.a_2 {
    /**
     * The constant owner.
     */
    private final ReaderController owner;

    /**
     * Instantiates a new Chapter list consumer.
     *
     * @param readerController the reader controller
     */
    private ChapterListConsumer(final ReaderController readerController) {
        owner = readerController;
    }

    /**
     * Create a consumer for the given controller.
     *
     * @param readerController the reader controller
     * @return the consumer
     */
    public static jedi.functional.a_2 create(final ReaderController readerController) {
        return new ChapterListConsumer(readerController);
    }

    /**
     * Consumes a value.
     *
     * @param value the value
     */
    @Override
    public final void a(final Object value) {
        // Unchecked cast, so the value must be a List<List<Integer>>. owner.bookContent must be
        // non-null; loadBook creates it before the offsets are consumed.
        owner.bookContent.setChapterOffsets((List<List<Integer>>) value);
    }
}
