package com.peltario.epubreader.view;

import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.widget.RelativeLayout;

import com.sdk.EpubReaderManager;
import com.sdk.PageNavigator;
import com.sdk.ReaderConfig;
import com.peltario.epubreader.R;
import com.peltario.epubreader.archive.BookSource;
import com.peltario.epubreader.archive.ZipEntryDispatcher;
import com.peltario.epubreader.dispatch.BookLoadTask;
import com.peltario.epubreader.dispatch.ChapterOffsetsTask;
import com.peltario.epubreader.dispatch.ResourceLoadTask;
import com.peltario.epubreader.dispatch.TaskQueue;
import com.peltario.epubreader.image.ImageTagHandler;
import com.peltario.epubreader.pair.KeyValuePair;
import com.peltario.epubreader.render.BookStorage;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import jedi.option.None;
import jedi.option.Option;

import nl.siegmann.epublib.domain.Book;
import nl.siegmann.epublib.domain.Resource;
import nl.siegmann.epublib.domain.TOCReference;

/**
 * The type Reader controller.
 */
public final class ReaderController {
    /**
     * The Listeners.
     */
    private Set<ReaderListener> listeners;
    /**
     * The Span callback.
     */
    private net.nightwhistler.htmlspanner.spans.SpanCallback spanCallback;
    /**
     * The Display config.
     */
    private ReaderConfig displayConfig;
    /**
     * The Screen height.
     */
    private int screenHeight;
    /**
     * The Screen width.
     */
    private int screenWidth;
    /**
     * The Layout mode.
     */
    private int layoutMode;
    /**
     * The Reader config.
     */
    private EpubReaderManager.Book2 readerConfig;
    /**
     * The Book file.
     */
    public ZipEntryDispatcher bookFile;
    /**
     * The File path.
     */
    public String filePath;
    /**
     * The Book loader.
     */
    ReaderApp bookLoader;
    /**
     * The Book content.
     */
    public BookSource bookContent;
    /**
     * The Book.
     */
    private Book book;
    /**
     * The Spanner.
     */
    public net.nightwhistler.htmlspanner.handlers.TableHandler spanner;
    /**
     * The Image handler.
     */
    public ImageTagHandler imageHandler;
    /**
     * The Page renderer.
     */
    public PageRenderer pageRenderer;
    /**
     * The Store.
     */
    public BookStorage store;
    /**
     * The Book view.
     */
    public BookView bookView;
    /**
     * The Task runner.
     */
    TaskQueue taskRunner = new TaskQueue();
    /**
     * The Reloading.
     */
    public boolean reloading = false;
    /**
     * The Has valid size.
     */
    public boolean hasValidSize = false;
    /**
     * The Anchor.
     */
    String anchor;

    /**
     * The Instance.
     */
    private static ReaderController instance = null;

    /**
     * The book's cover, shown at its start.
     */
    public com.sdk.CoverView coverView;

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static ReaderController getInstance() {
        // Created on first call and then shared by every caller. The check is not synchronized.
        if (instance == null)
            instance = new ReaderController();
        return instance;
    }

    /**
     * Save progress.
     */
    public final void saveProgress() {
        // Progress is stored together with the last known view width and height. The span callback
        // is dropped here and must be set again afterwards.
        PageNavigator.getInstance().setPosition(screenWidth, screenHeight, getCurrentPage());
        spanCallback = null;
    }

    /**
     * Open.
     *
     * @param view       the view
     * @param listener   the listener
     * @param rootView   the root view
     * @param mSettings2 the m.settings.2
     */
    public final void open(BookView view, ReaderListener listener, RelativeLayout rootView, ReaderConfig mSettings2) {
        // Any exception from opening is printed and swallowed. Callers are only told of failure
        // through status Fail and onError in the config check below.
        try {
            // Pending tasks, old listeners, the size flag and the loader cache are reset first, so
            // nothing from a previously opened book carries over.
            if (taskRunner != null)
                taskRunner.clear();
            if (listeners != null)
                listeners.clear();
            hasValidSize = false;
            if (bookLoader != null) {
                bookLoader.clearCache();
            }
            bookView = view;
            // This always installs a fresh paged renderer. applySettings below needs pageRenderer
            // to be non-null.
            attachView(view, false);
            store = new BookStorage(bookView.getContext());
            readerConfig = EpubReaderManager.getInstance().getCurrentBook();
            displayConfig = mSettings2;
            // Both the manager's current book and the display config are required. Otherwise
            // status Fail is posted and listeners get onError.
            if (readerConfig != null && displayConfig != null) {
                if (readerConfig != null)
                    applySettings(readerConfig);
                filePath = readerConfig.filePath;
                bookView.setFilePath(filePath);
                bookFile = new ZipEntryDispatcher(filePath);
                // The listener set is replaced, so only the listener passed to this call stays
                // registered.
                listeners = new HashSet<>();

                if (listeners != null)
                    listeners.add(listener);

                bookLoader = ReaderApp.getInstance();

                if (bookLoader != null && (bookView != null || bookView.contentView != null)) {
                    // The table spanner takes the content view's text size and color. One image
                    // handler serves both the "img" and "image" tags.
                    spanner = new net.nightwhistler.htmlspanner.handlers.TableHandler();
                    spanner.setTextSize(bookView.contentView.getTextSize());
                    spanner.setTextColor(bookView.contentView.getCurrentTextColor());
                    bookLoader.registerTagHandler("table", spanner);
                    imageHandler = new ImageTagHandler(false);
                    bookLoader.registerTagHandler("img", imageHandler);
                    bookLoader.registerTagHandler("image", imageHandler);
                }
                // refresh drops bookContent, so loading always starts by queueing the load tasks.
                refresh();

            } else {
                EpubReaderManager.getInstance().postStatus(bookView.getContext(), EpubReaderManager.Status.Fail);
                notifyError("文件打开失败，file==null or setting ==null");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reload.
     */
    public final void reload() {
        // Keeps the display config and listeners from open and re-reads only the current book.
        readerConfig = EpubReaderManager.getInstance().getCurrentBook();
        if (readerConfig != null && displayConfig != null) {

            filePath = readerConfig.filePath;
            if (bookView != null)
                bookView.setFilePath(filePath);
            bookFile = new ZipEntryDispatcher(filePath);
            // Dropping bookContent makes loadContent queue the load tasks again instead of reusing
            // the loaded book.
            bookContent = null;
            reloading = true;
            // the new book's spine item and position
            applySettings(readerConfig);
            refresh();
        } else {
            EpubReaderManager.getInstance().postStatus(bookView.getContext(), EpubReaderManager.Status.Fail);
            notifyError("文件打开失败，file==null or setting ==null");
        }
    }

    /**
     * Gets clickable spans at.
     *
     * @param x the x
     * @param y the y
     * @return the clickable spans at
     */
    public final List<ClickableSpan> getClickableSpansAt(float x, float y) {
        Option<Integer> offset;
        if (bookView != null && bookView.contentView != null && bookView.contentView.getLayout() != null) {
            Layout layout = bookView.contentView.getLayout();
            int line = layout.getLineForVertical((int) y);
            offset = com.arcsoft.hpay100.b.c.b(layout.getOffsetForHorizontal(line, x));
        } else {
            offset = new None<>();
        }

        CharSequence text = null;
        if (bookView != null && bookView.contentView != null) {
            text = bookView.contentView.getText();
        }

        if (!jedi.functional.b_2.a(offset) && text instanceof Spanned) {
            return java.util.Arrays.asList(((Spanned) text).getSpans(offset.unsafeGet(), offset.unsafeGet(), ClickableSpan.class));
        }
        return new ArrayList<>();
    }

    /**
     * Refresh.
     */
    private void refresh() {
        // Order: reset the renderer, drop content and span callback, then load. With bookContent
        // null, loadContent always takes the task path.
        if (pageRenderer != null)
            pageRenderer.reset();
        if (bookContent != null) {
            bookContent = null;
        }
        if (spanCallback != null) {
            spanCallback = null;
        }
        loadContent();
    }

    /**
     * Load content.
     */
    public final void loadContent() {
        try {
            if (bookContent == null) {
                // Three tasks are queued in order: book load, resource load, then chapter offsets
                // for filePath.
                taskRunner.execute(new BookLoadTask(filePath), new None[0]);
                taskRunner.execute(new ResourceLoadTask(), new Resource[0]);
                taskRunner.execute(new ChapterOffsetsTask(filePath, store));
            } else {
                // When content exists, the book is re-initialised from filePath and listeners get
                // onBookLoaded.
                Book book = loadBook();
                if (book != null)
                    notifyBookLoaded(book);
            }
            // The current resource, when present, is displayed or queued by ResourceConsumer.
            bookContent.getCurrentResource().forEach(ResourceConsumer.create(this));
        } catch (IOException e) {
            // IO errors and out-of-memory reach listeners as onError. Any other exception is only
            // printed.
            notifyError(e.getMessage());
        } catch (OutOfMemoryError e) {
            notifyError(bookView.getContext().getString(R.string.out_of_memory));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Navigate to.
     *
     * @param target the target
     */
    public final void navigateTo(String target) {
        // The platform default charset is used for decoding, falling back to UTF-8 when the
        // default is not supported.
        String encoding = Charset.defaultCharset().name();
        if (!Charset.isSupported(encoding)) {
            encoding = "UTF-8";
        }
        String path;
        try {
            // 路径
            path = URLDecoder.decode(nl.siegmann.epublib.util.StringUtil.substringBefore(target, '#'), encoding);
        } catch (UnsupportedEncodingException e) {
            // The encoding is either a supported default or UTF-8, which every Java platform must
            // support.
            throw new AssertionError(e);
        }
        // id
        String anchor = nl.siegmann.epublib.util.StringUtil.substringAfter(target, '#');
        // An empty anchor leaves an earlier pending anchor in place. A pending anchor is cleared
        // only once it is found.
        if (!"".equals(anchor)) {
            this.anchor = anchor;
        }
        // An empty path is a jump within the loaded text: only the anchor is applied and nothing
        // is reloaded.
        if (path.length() == 0) {
            // 页内跳转
            applyAnchor();
        } else {
            if (pageRenderer != null && bookContent != null) {
                String resourceHref = bookContent.resolveHref(path);
                // The renderer is reset to position 0, so a new resource opens at its start unless
                // a pending anchor moves it.
                pageRenderer.reset();
                pageRenderer.setPosition(0);
                if (bookContent.navigateTo(resourceHref)) {
                    layoutMode = bookContent.getCurrentPage();
                    loadContent();
                } else {
                    if (book != null && book.getResources() != null) {
                        Resource resource = book.getResources().getByHref(resourceHref);
                    }
                    // When navigation fails, the dead-link text is shown in place of the resource,
                    // with an empty page anchor.
                    CharSequence text = bookView.getContext().getString(R.string.dead_link);
                    Spanned spanned = new SpannedString(text);
                    String source = "";
                    displayContent(spanned, source);
                }
            }
        }
    }

    /**
     * Gets current chapter.
     *
     * @return the current chapter
     */
    public final KeyValuePair getCurrentChapter() {
        // The TOC list is rebuilt on every call. The last entry whose href matches the current one
        // wins, and index 0 is used when none match. The "未知" pair is returned when there is no
        // book, no content, no chapters, or on any exception.
        KeyValuePair currentChapter = null;
        try {
            Option<List<KeyValuePair>> toc;
            if (book != null) {
                List<KeyValuePair> chapters = new ArrayList<>();
                if (book.getTableOfContents() != null) {
                    collectChapters(book.getTableOfContents().getTocReferences(), chapters, 0);
                }
                toc = com.arcsoft.hpay100.b.c.a(chapters);
            } else {
                toc = new None<>();
            }
            List<KeyValuePair> chapters = toc.getOrElse(new ArrayList<KeyValuePair>());
            int current = 0;
            if (bookContent != null && chapters.size() > 0 && null != chapters) {
                for (int i = 0; i < chapters.size(); i++) {
                    if (null != bookContent.getCurrentHref() && bookContent.getCurrentHref().getOrElse("").equalsIgnoreCase(chapters.get(i).getSecond())) {
                        current = i;
                    }
                }
                currentChapter = chapters.get(current);
            } else {
                currentChapter = new KeyValuePair("未知", "未知");
            }
        } catch (Exception e) {
            e.printStackTrace();
            currentChapter = new KeyValuePair("未知", "未知");
        }
        return currentChapter;
    }

    /**
     * Runs the bytes through the current book's cipher settings.
     *
     * @param bytes the bytes
     * @return the resulting bytes, or null on failure
     */
    public static byte[] cipherBytes(byte[] bytes) {
        // Returns null on any failure, including when there is no current book, so callers must
        // check. The result goes through String.getBytes(), so it uses the platform default
        // charset.
        byte[] cipherBytes = null;
        try {
            String cipherMode = EpubReaderManager.getInstance().getCurrentBook().cipherMode;
            cipherBytes = com.arcsoft.hpay100.b.c.a(bytes,
                    EpubReaderManager.getInstance().getCurrentBook().cipherKey, cipherMode).getBytes();
        } catch (Exception e) {

        }
        return cipherBytes;
    }

    /**
     * Display content.
     *
     * @param text       the text
     * @param pageAnchor the page anchor
     */
    void displayContent(Spanned text, String pageAnchor) {

        // Text is loaded first, so the anchor lookup and position update that follow act on the
        // new text. Listeners are told the link last.
        if (pageRenderer != null)
            pageRenderer.loadText(text, pageAnchor);
        applyAnchor();
        if (bookContent != null)
            notifyLink(bookContent.getCurrentHref().getOrElse(""));
    }

    /**
     * Collect chapters.
     *
     * @param refs     the refs
     * @param chapters the chapters
     * @param depth    the depth
     */
    private void collectChapters(List<TOCReference> refs, List<KeyValuePair> chapters, int depth) {
        // Depth-first: each entry is followed by its children, indented two spaces per level. At
        // depth 2, "Intro" becomes "    Intro". Entries without a resource are skipped, but their
        // children are still visited. Nothing is collected while bookContent is null.
        if (bookContent != null && refs != null && !refs.isEmpty()) {
            for (TOCReference ref : refs) {
                String padding = "";
                for (int i = 0; i < depth; i++) {
                    padding += "  ";
                }

                String title = padding + ref.getTitle();

                if (ref.getResource() != null) {
                    chapters.add(new KeyValuePair(title, bookContent.resolveHref(ref.getCompleteHref())));
                }
                collectChapters(ref.getChildren(), chapters, depth + 1);
            }
        }
    }

    /**
     * Notify error.
     *
     * @param message the message
     */
    private void notifyError(String message) {
        // Listeners only get onError(); the message is not passed on.
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
                listener.onError();
            }
        }
    }

    /**
     * Notify page changed.
     *
     * @param chapter the chapter
     */
    public final void notifyPageChanged(int chapter) {
        // Every listener gets onPageTurned(); the chapter argument is not passed on.
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
                listener.onPageTurned();
            }
        }
    }

    /**
     * Sets view size.
     *
     * @param width  the width
     * @param height the height
     */
    public final void setViewSize(int width, int height) {

        screenHeight = height;
        screenWidth = width;
        PageNavigator.getInstance().applyPosition(width, height, layoutMode);

        if (pageRenderer != null && pageRenderer instanceof PageView) {
            PageView view = (PageView) pageRenderer;
            view.setPosition(view.getPosition());
        }
    }

    /**
     * Block touch.
     *
     * @param ms the ms
     */
    public final void blockTouch(long ms) {
        // Touch is blocked for a fixed 1500 ms from now.
        if (bookView != null && bookView.contentView != null)
            bookView.contentView.setBlockUntil(System.currentTimeMillis() + 1500);
    }

    /**
     * Draw overlay.
     *
     * @param canvas the canvas
     */
    public final void drawOverlay(Canvas canvas) {
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
                listener.onDraw(canvas);
            }
        }
    }

    /**
     * Sets reader config.
     *
     * @param book2 the book.2
     */
    public final void setReaderConfig(EpubReaderManager.Book2 book2) {
        readerConfig = book2;
    }

    /**
     * Sets display config.
     *
     * @param mSettings the m.settings
     */
    public final void setDisplayConfig(ReaderConfig mSettings) {
        displayConfig = mSettings;
    }

    /**
     * Attach view.
     *
     * @param bookView      the book view
     * @param isScrollLayot the is scroll layout
     */
    public final void attachView(BookView bookView, boolean isScrollLayot) {
        // A new renderer is created on every call, so position state is not carried over. Scroll
        // layout gets ScrollRenderer; otherwise PageView with PageFormatter.
        this.bookView = bookView;
        if (isScrollLayot) {
            pageRenderer = new ScrollRenderer();
        } else {
            PageView pageView = new PageView();
            pageView.setFormatter(new PageFormatter());
            pageRenderer = pageView;
        }
        pageRenderer.setBookView(this.bookView);
    }

    /**
     * Notify link.
     *
     * @param link the link
     */
    public final void notifyLink(String link) {
        // No null check on listeners, so call this only after open has set them.
        for (ReaderListener listener : listeners) {
            listener.onLinkClicked(link);
        }
    }

    /**
     * Fetch book data.
     *
     * @param link     the link
     * @param listener the listener
     */
    public final void fetchBookData(String link, ZipEntryDispatcher.EntryListener listener) {
        // Does nothing until a book file has been set by open or reload.
        if (bookFile != null)
            bookFile.fetchEntry(link, listener);
    }

    /**
     * Sets span callback.
     *
     * @param callback the callback
     */
    public final void setSpanCallback(net.nightwhistler.htmlspanner.spans.SpanCallback callback) {
        spanCallback = callback;
    }

    /**
     * Notify book loaded.
     *
     * @param book the book
     */
    public final void notifyBookLoaded(Book book) {
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
                listener.onBookLoaded(book);
            }
        }
    }

    /**
     * Notify scroll.
     *
     * @param pos the pos
     * @param pos2 the pos 2
     */
    public final void notifyScroll(int pos, int pos2) {
        // The chapter is always reported as 0. This requires loaded content and listeners set by
        // open.
        if (bookContent != null) {
            for (ReaderListener listener : listeners) {
                listener.onPositionChanged(0, pos, pos2);
            }
        }
    }

    /**
     * Apply settings.
     *
     * @param book the book
     */
    public final void applySettings(EpubReaderManager.Book2 book) {
        if (book != null) {
            screenHeight = book.screenHeight;
            screenWidth = book.screenWidth;

            // Valid only when both dimensions are positive; for example, 1080 x 0 gives false.
            if (book.screenHeight > 0 && book.screenWidth > 0)
                hasValidSize = true;
            else
                hasValidSize = false;

            // pageRenderer must already exist. open calls attachView before reaching here.
            pageRenderer.setViewHeight(book.screenHeight);
            pageRenderer.setPosition(book.progress);
            layoutMode = book.layoutMode;
        }
    }

    /**
     * Gets display config.
     *
     * @return the display config
     */
    public final ReaderConfig getDisplayConfig() {
        return displayConfig;
    }

    /**
     * Has no contents boolean.
     *
     * @return the boolean
     */
    public final boolean hasNoContents() {
        // True when there is no store, no offsets entry for the file, or the stored list is empty.
        // ResourceConsumer uses this to queue the offsets task.
        if (store == null)
            return true;
        Option<List<List<Integer>>> getChapterOffsets = store.getOffsets(filePath);
        if (getChapterOffsets == null)
            return true;

        return jedi.functional.b_2.a(getChapterOffsets) || getChapterOffsets.unsafeGet().size() == 0;
    }

    /**
     * Load book book.
     *
     * @return the book
     */
    public final Book loadBook() throws IOException {
        Book book = null;
        if (bookLoader != null && store != null) {

            // Each call replaces both the book and bookContent.
            this.book = bookLoader.initBook(filePath);

            bookContent = new BookSource(this.book);
            bookContent.setLayoutMode(layoutMode);
            Option<List<List<Integer>>> offsets = store.getOffsets(filePath);
            // The filter stops empty offset lists from reaching ChapterListConsumer. bookContent
            // is created just above, so the consumer never sees it null.
            offsets.filter(NonEmptyPredicate.getInstance()).forEach(ChapterListConsumer.create(this));

            book = this.book;
        }
        // Null when the loader or store is missing.
        return book;
    }

    /**
     * Notify pause.
     */
    public final void notifyPause() {
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
                listener.onPause();
            }
        }
    }

    /**
     * Notify resume.
     */
    public final void notifyResume() {
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
                listener.onResume();
            }
        }
    }

    /**
     * Notify idle.
     */
    public final void notifyIdle() {
        if (listeners != null) {
            for (ReaderListener listener : listeners) {
            }
        }
    }

    /**
     * Notify render done.
     */
    public final void notifyRenderDone() {
        if (listeners != null && taskRunner.isIdle()) {
            for (ReaderListener listener : listeners) {
            }
        }
    }

    /**
     * Apply anchor.
     */
    public final void applyAnchor() {
        // The anchor is resolved against the current href and stays pending until a position is
        // found. The renderer's position is updated either way.
        if (anchor != null && bookLoader != null) {
            bookContent.getCurrentHref().forEach(AnchorScroller.create(this));
        }
        if (pageRenderer != null)
            pageRenderer.updatePosition();
    }

    /**
     * Gets current page.
     *
     * @return the current page
     */
    public final int getCurrentPage() {
        return bookContent == null ? layoutMode : bookContent.getCurrentPage();
    }

    /**
     * Opens a link of the text: a web address in the browser, any other within the book.
     *
     * @param link the link
     */
    public final void openLink(String link) {
        if (link.matches("(?i)(https?|mailto):.*")) {
            bookView.getContext().startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)));
        } else {
            navigateTo(link);
        }
    }

    /**
     * Shows (View.VISIBLE) or hides the cover, with the animation given.
     *
     * @param visibility the visibility
     * @param animation  the animation
     */
    public final void setViewStatus(int visibility, int animation) {
        if (coverView != null) {
            coverView.setViewStatus(visibility, animation);
        }
    }

    /**
     * Hands the archive's entry at the href to the listener when the book file is next read.
     *
     * @param href     the href
     * @param listener the listener
     */
    public final void addEntryListener(String href, ZipEntryDispatcher.EntryListener listener) {
        if (bookFile != null)
            bookFile.addHandler(href, listener);
    }

    /**
     * Gets span callback.
     *
     * @return the span callback
     */
    public final net.nightwhistler.htmlspanner.spans.SpanCallback getSpanCallback() {
        return spanCallback;
    }


    /**
     * Gets theme mode.
     *
     * @return the theme mode
     */
    public final EpubReaderManager.ThemeMode getThemeMode() {
        // DayLight is used when no display config has been set.
        return displayConfig == null ? EpubReaderManager.ThemeMode.DayLight : displayConfig.getTheme();
    }

}
