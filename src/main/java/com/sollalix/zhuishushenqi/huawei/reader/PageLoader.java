package com.sollalix.zhuishushenqi.huawei.reader;

import android.content.Context;
import android.text.TextPaint;
import android.util.SparseArray;

import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.ChapterRoot;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.reader.txt.TocParser;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads one book's chapters for the reader and cuts them into pages. A chapter comes from memory,
 * else from the device (what cacheChapters kept under AppConstants.bookDir/bookId, a file a chapter
 * named by its index), else from its source through the TocLoader; the toc from the source, else
 * from the copy kept with the cached chapters. A local text file's toc and chapters come from the
 * file itself (TocParser). Loads run off the main thread and answer on it.
 */
public final class PageLoader {
    /** The page's margins and the heights of its title and footer lines (layout reader_page). */
    static final int PAGE_PADDING_DP = 16;
    static final int PAGE_LINE_DP = 24;

    private final Context context;
    private final String bookId;
    private final TocLoader tocLoader;
    ReaderThemeUtil theme;
    private ChapterLink[] links;
    private final SparseArray<ReaderChapter> chapters = new SparseArray<ReaderChapter>();
    /** A local text file read in place of a source (TocParser finds its chapters); null for a book. */
    private String txtPath;

    public PageLoader(Context context, String bookId, TocLoader tocLoader, ReaderThemeUtil theme) {
        this.context = context.getApplicationContext();
        this.bookId = bookId;
        this.tocLoader = tocLoader;
        this.theme = theme;
    }

    /** The loader of the local text file at txtPath. */
    public PageLoader(Context context, String txtPath, ReaderThemeUtil theme) {
        this(context, txtPath, null, theme);
        this.txtPath = txtPath;
    }

    public ChapterLink[] getChapterLinks() {
        return this.links;
    }

    /**
     * Loads the toc, blocking: the source's, else the one kept on the device; null when neither.
     */
    public ChapterLink[] loadToc() {
        Toc toc = this.txtPath != null ? TocParser.parseToc(this.txtPath) : this.tocLoader.getToc();
        if (toc == null) {
            toc = (Toc) com.arcsoft.hpay100.b.c.l(AppConstants.cacheDir, tocFileName());
        }
        this.links = toc == null ? null : toc.getChapters();
        return this.links;
    }

    private String tocFileName() {
        return "toc_" + this.bookId;
    }

    private String chapterDir() {
        return AppConstants.bookDir + File.separator + this.bookId;
    }

    public boolean isCached(int index) {
        return new File(chapterDir(), String.valueOf(index)).exists();
    }

    /** Delivers the first page of the chapter at index. */
    public void loadNextChapter(int index, ChapterCallback<ChapterPage> callback, boolean reload) {
        loadChapter(index, 0, callback, reload);
    }

    /** Delivers the last page of the chapter at index. */
    public void loadPreviousChapter(int index, ChapterCallback<ChapterPage> callback, boolean reload) {
        loadChapter(index, Integer.MAX_VALUE, callback, reload);
    }

    /**
     * Delivers the page of the chapter at index that holds character position: at once when the
     * chapter is in memory (reload false), else once it is loaded. null for an index outside the
     * toc. A chapter that failed or is locked comes as its one page, which shows why.
     */
    public void loadChapter(int index, int position, ChapterCallback<ChapterPage> callback, boolean reload) {
        if (this.links == null || index < 0 || index >= this.links.length) {
            callback.onResult(null);
            return;
        }
        ReaderChapter chapter = reload ? null : this.chapters.get(index);
        if (chapter != null) {
            callback.onResult(pageAt(chapter, position));
        } else {
            new ChapterTask(index, position, callback).start();
        }
    }

    private ChapterPage pageAt(ReaderChapter chapter, int position) {
        int[] offsets = chapter.getStatus() == ReaderChapter.STATUS_READY ? paginate(chapter.getBody(null)) : new int[] {0};
        int page = 0;
        while (page + 1 < offsets.length && offsets[page + 1] <= position) {
            page++;
        }
        return new ChapterPage(this, chapter, offsets, page);
    }

    /**
     * The chapter from the device, else from its source; blocking.
     */
    ChapterRoot.Chapter fetchChapter(int index) {
        if (this.txtPath != null) {
            try {
                return new ChapterRoot.Chapter(this.links[index].getTitle(), TocParser.readChapter(this.txtPath, this.links[index]));
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        ChapterRoot.Chapter cached = (ChapterRoot.Chapter) com.arcsoft.hpay100.b.c.l(chapterDir(), String.valueOf(index));
        if (cached != null) {
            return cached;
        }
        ChapterRoot root = this.tocLoader.getChapter(this.links[index], index);
        if (root != null && root.getChapter() != null && root.getChapter().getKey() == null) {
            // a chapter bought on this device opens with the key kept for it
            root.getChapter().setKey(com.arcsoft.hpay100.b.c.K(this.bookId).get(this.links[index].getId()));
        }
        return root == null ? null : root.getChapter();
    }

    /**
     * Where each page of the text starts: lines are broken to the page's width with the theme's
     * text size, and a page holds as many lines as its height does; a paragraph ("\n") starts a
     * new line.
     */
    public int[] paginate(String text) {
        if (text == null) {
            return null;
        }
        int[] screen = com.arcsoft.hpay100.b.c.r(this.context);
        int padding = com.arcsoft.hpay100.b.c.a(this.context, PAGE_PADDING_DP);
        float width = screen[0] - 2 * padding;
        float height = screen[1] - 2 * padding - 2 * com.arcsoft.hpay100.b.c.a(this.context, PAGE_LINE_DP);
        TextPaint paint = new TextPaint();
        paint.setTextSize(this.theme.textSize);
        paint.setTypeface(this.theme.typeface);
        int linesPerPage = Math.max(1, (int) (height / (this.theme.textSize * this.theme.lineSpacing)));
        List<Integer> starts = new ArrayList<Integer>();
        starts.add(0);
        int lines = 0;
        int start = 0;
        while (start < text.length()) {
            int end = text.indexOf('\n', start);
            if (end < 0) {
                end = text.length();
            }
            int position = start;
            do {
                if (lines == linesPerPage) {
                    starts.add(position);
                    lines = 0;
                }
                if (position < end) {
                    position = lineEnd(paint, text, position, end, width);
                }
                lines++;
            } while (position < end);
            start = end + 1;
        }
        int[] offsets = new int[starts.size()];
        for (int i = 0; i < offsets.length; i++) {
            offsets[i] = starts.get(i);
        }
        return offsets;
    }

    /** Where the line that starts at start ends: as much of the text as the width holds, one character at least. */
    private static int lineEnd(TextPaint paint, String text, int start, int end, float width) {
        int low = start + 1;
        int high = end;
        while (low < high) {
            int middle = (low + high + 1) / 2;
            if (paint.measureText(text, start, middle) <= width) {
                low = middle;
            } else {
                high = middle - 1;
            }
        }
        return low;
    }

    /**
     * Keeps the toc and the chapters from index from on on the device, off the main thread, and
     * tells the user how many were kept. A VIP chapter without its key is not kept.
     */
    public void cacheChapters(int from) {
        ActivityStack.showShortToast(this.context, this.context.getString(R.string.reader_cache_start));
        new CacheTask().start(from);
    }

    final class ChapterTask extends BaseAsyncTask<Void, Void, ReaderChapter> {
        private final int index;
        private final int position;
        private final ChapterCallback<ChapterPage> callback;

        ChapterTask(int index, int position, ChapterCallback<ChapterPage> callback) {
            this.index = index;
            this.position = position;
            this.callback = callback;
        }

        @Override
        protected ReaderChapter doInBackground(Void... params) {
            return new ReaderChapter(this.index, links.length, links[this.index], fetchChapter(this.index));
        }

        @Override
        protected void onPostExecute(ReaderChapter chapter) {
            chapters.put(this.index, chapter);
            this.callback.onResult(pageAt(chapter, this.position));
        }
    }

    final class CacheTask extends BaseAsyncTask<Integer, Void, Integer> {
        @Override
        protected Integer doInBackground(Integer... from) {
            if (links == null && loadToc() == null) {
                return -1;
            }
            Toc toc = new Toc();
            toc.setChapters(links);
            com.arcsoft.hpay100.b.c.a(toc, AppConstants.cacheDir, tocFileName());
            int kept = 0;
            for (int i = from[0]; i < links.length; i++) {
                ChapterRoot.Chapter chapter = isCached(i) ? null : fetchChapter(i);
                if (chapter != null && new ReaderChapter(i, links.length, links[i], chapter).getStatus() == ReaderChapter.STATUS_READY) {
                    com.arcsoft.hpay100.b.c.a(chapter, chapterDir(), String.valueOf(i));
                }
                if (isCached(i)) {
                    kept++;
                }
            }
            return kept;
        }

        @Override
        protected void onPostExecute(Integer kept) {
            Context context = PageLoader.this.context;
            ActivityStack.showShortToast(context, kept < 0 ? context.getString(R.string.reader_cache_failed)
                    : context.getString(R.string.reader_cache_done, kept));
        }
    }
}
