package com.peltario.epubreader.view;

import android.text.Spannable;

import com.peltario.epubreader.dispatch.ChapterOffsetsTask;
import com.peltario.epubreader.dispatch.ResourceLoadTask;
import com.peltario.epubreader.dispatch.ResourcePreloadTask;

import jedi.option.Option;

import nl.siegmann.epublib.domain.Resource;

/**
 * The type Resource consumer.
 */
final class ResourceConsumer implements jedi.functional.a_2 {
    /**
     * The Owner.
     */
    private final ReaderController owner;

    /**
     * Instantiates a new Resource consumer.
     *
     * @param readerController the reader controller
     */
    private ResourceConsumer(final ReaderController readerController) {
        owner = readerController;
    }

    /**
     * Create a consumer for the given controller.
     *
     * @param readerController the reader controller
     * @return the consumer
     */
    public static jedi.functional.a_2 create(final ReaderController readerController) {
        return new ResourceConsumer(readerController);
    }

    /**
     * Consumes a value.
     *
     * @param value the value
     */
    @Override
    public final void a(final Object value) {
        Resource resource = (Resource) value;
        // The loader cache is cleared before this resource's text is fetched.
        ReaderApp.getInstance().clearCache();
        Option<Spannable> content = ReaderApp.getInstance().readResource(resource);
        if (owner.taskRunner != null) {
            // Pending tasks are dropped first, so a queued load for another resource does not run
            // after this one.
            owner.taskRunner.clear();
            // Shown at once only when the text check passes and the content view is laid out with
            // positive width. Otherwise the resource load task is queued.
            if (!jedi.functional.b_2.a(content) && owner.bookView != null && owner.bookView.contentView != null && owner.bookView.contentView.getWidth() > 0) {
                owner.displayContent(content.unsafeGet(), resource.getHref());
            } else {
                owner.taskRunner.execute(new ResourceLoadTask(), resource);
            }
            // Preloading is always queued. Chapter offsets are computed only when none are stored
            // for this file.
            owner.taskRunner.execute(new ResourcePreloadTask(owner.bookContent, ReaderApp.getInstance()));
            if (owner.hasNoContents())
                owner.taskRunner.execute(new ChapterOffsetsTask(owner.filePath, owner.store));
        }
    }
}
