package com.peltario.epubreader.view;

import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.Spanned;

import com.sdk.PageNavigator;

/**
 * Shows the text of the spine item being read in the book view, a page or a scroll at a time, at a
 * character position. Past the ends of the item it goes on to the next or previous item, and past
 * the book file's ends to the navigator's next or previous chapter.
 */
public abstract class PageRenderer {
    protected BookView bookView;
    protected Spanned text;
    protected int position;
    protected int viewHeight;
    /** The item the text comes from was entered from its end: it opens at its last page. */
    protected boolean landAtEnd;

    public void setBookView(BookView bookView) {
        this.bookView = bookView;
    }

    public void reset() {
        this.text = null;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getPosition() {
        return this.position;
    }

    public void setPosition(int position) {
        this.position = Math.max(0, position);
        updatePosition();
    }

    /** Called off the main thread when a resource's text is read: it is shown on the main thread. */
    public final void displayContent(final Spannable text, final String href) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadText(text, href);
            }
        });
    }

    public abstract void loadText(Spanned text, String anchor);

    /** Shows the text where position is. */
    public abstract void updatePosition();

    public abstract void nextPage();

    public abstract void previousPage();

    public abstract boolean isScrolling();

    public abstract boolean canScrollDown();

    public abstract boolean isPaged();

    public abstract int getCurrentPageIndex();

    /** The next spine item from its start, else the next chapter. */
    protected final void nextItem() {
        ReaderController controller = ReaderController.getInstance();
        int item = controller.bookContent == null ? 0 : controller.bookContent.getCurrentPage();
        if (controller.bookContent != null && item + 1 < controller.bookContent.getChapterCount()) {
            controller.navigateTo("/" + controller.bookContent.getResources().get(item + 1).getHref());
        } else {
            PageNavigator.getInstance().nextPage();
        }
    }

    /** The previous spine item from its last page, else the previous chapter. */
    protected final void previousItem() {
        ReaderController controller = ReaderController.getInstance();
        int item = controller.bookContent == null ? 0 : controller.bookContent.getCurrentPage();
        if (controller.bookContent != null && item > 0) {
            this.landAtEnd = true;
            controller.navigateTo("/" + controller.bookContent.getResources().get(item - 1).getHref());
        } else {
            PageNavigator.getInstance().prevPage();
        }
    }
}
