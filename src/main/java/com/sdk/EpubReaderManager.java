/*
 * A lazily created singleton that opens a Book2 in CoreReaderActivity and relays reader events.
 * open stores the context, listener and ReaderConfig and registers a ManagerChangeListener on the
 * config. It then checks the book file and gives the book to PageNavigator before starting the
 * activity. Failures reach the ReaderListener as Status.Fail with an EpubReaderException. Config
 * changes travel through ManagerChangeListener and notifyListener to PageNavigator's NavListener,
 * and selectBook posts a BookOpenTask on the UI thread. postStatus and selectBook need the context
 * stored by open to be an Activity.
 */
package com.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.RelativeLayout;

import com.peltario.epubreader.activity.CoreReaderActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class EpubReaderManager {

    private static EpubReaderManager instance;
    /**
     * Set by open, selectBook's task or setCurrentBook, and attached to every Fail exception built
     * by notifyStatus.
     */
    Book2 currentBook = null;

    private Context context;

    private ReaderListener listener;
     /**
      * Package-private so ManagerChangeListener can write its label and forward it.
      */
     ReaderConfig readerState;

    /**
     * The config listener is registered before the null check, so a null book with a non-null
     * config still registers one. A missing file reports Fail and opens nothing.
     */
    public void open(Context context, Book2 book, ReaderConfig config, ReaderListener listener) {

        try {
            this.context = context;
            this.listener = listener;
            readerState = config;
            this.readerState = readerState;
            // Each call adds another listener, so calling open twice with the same config
            // registers two and each change is forwarded twice.
            if (this.readerState != null) {
                this.readerState.addListener(new ManagerChangeListener(this));
            }
            // A null book or config returns without any status, after the fields above have
            // already been replaced.
            if (book == null || config == null) {
                return;
            }
            this.currentBook = book;
            if (new File(book.filePath).exists()) {
                System.out.println("本地图书路径：" + book.filePath);
            } else {
                notifyStatus(this.context, Status.Fail, EpubReaderException.EXCEPTION_CODE_FILE_NOT_EXIST, "文件不存在");
                return;
            }

            // The intent carries no extras, so the book reaches the reader only through
            // PageNavigator, which must be set before the activity starts.
            PageNavigator.getInstance().setCurrentPage(book);
            Intent intent = new Intent(context, CoreReaderActivity.class);
            this.context.startActivity(intent);

        } catch (Exception e) {
            // Any exception in open, including from startActivity, is reported as Fail with
            // EXCEPTION_CODE_OTHERS.
            notifyStatus(this.context, Status.Fail, EpubReaderException.EXCEPTION_CODE_OTHERS, "文件异常");
            e.printStackTrace();
        }
    }



    /**
     * Creates the instance on first call; later calls return that same object.
     */
    public static EpubReaderManager getInstance() {
        if (instance == null) {
            instance = new EpubReaderManager();
        }
        return instance;
    }

    /**
     * Static: passes the config to PageNavigator's current NavListener if one is set, and logs and
     * swallows anything it throws.
     */
    public static void notifyListener(ReaderConfig readerState) {
        try {
            PageNavigator.NavListener listener = PageNavigator.getInstance().getListener();
            if (listener != null) {
                listener.onSettingsChanged(readerState);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs a StatusTask on the UI thread. A null context is ignored, and a non-Activity context
     * throws ClassCastException.
     */
    public void postStatus(Context context, Status status) {
        if (context == null) {
            return;
        }
        ((Activity) context).runOnUiThread(new StatusTask(this,context, status));
    }

    /**
     * Does nothing until open has stored a ReaderListener. Fail gets an exception built from
     * currentBook, code and message, and every other status gets null.
     */
    public void notifyStatus(Context context, Status status, int code, String message) {
        if (this.listener == null) {
            return;
        }

        if (status == Status.Fail) {
            this.listener.onStatus(status, new EpubReaderException(currentBook, message, code));
            return;
        } else {
            this.listener.onStatus(status, null);
        }
    }

    public void setCurrentBook(Book2 book) {
        currentBook = book;
    }

    public Book2 getCurrentBook() {
        return currentBook;
    }

    /**
     * Needs open to have stored a context first; a failed Activity cast is caught and only logged.
     */
    public void selectBook(Book2 book) {
        try {
            if (this.context == null) {
                return;
            }
            ((Activity) this.context).runOnUiThread(new BookOpenTask(this, book));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ReaderConfig getReaderState() {
        return readerState;
    }

    public ReaderListener getListener() {
        return listener;
    }

    /**
     * Each option enum below keeps its int code in a public, non-final type field.
     */
    public static enum ThemeMode {
        DayLight(1),
        Night(2);

        public int type;

        ThemeMode(int type) {
            this.type = type;
        }
    }

    public static enum DirectionMode {
        Vertical(1),
        Horizon(2);

        public int type;

        DirectionMode(int type) {
            this.type = type;
        }
    }

    /**
     * 对齐方式
     */
    public static enum AlignMode {
        /**
         * 对齐
         */
        Align(4),

        /**
         * 居中对齐
         */
        Center(3),

        /**
         * 左边对齐
         */
        Left(1),

        /**
         * 右边对齐
         */
        Right(2);

        public int type;

        AlignMode(int type) {
            this.type = type;
        }
    }


    public static enum PageMode {
        /** 平滑滚屏 */
        Slide(1),
        /** 平铺翻页 */
        Scroll(2),
        /** 无动画 */
        None(3),

        //覆盖
        Cover(4);

        // 整数值
        public int type;

        private PageMode(int type) {
            this.type = type;
        }
    }



    /** 书签模式 */
    public static enum BookmarkMode {
        /** 普通模式 */
        Normal(1),
        /** 书签模式 */
        Bookmark(2);

        // 整数值
        public int type;

        private BookmarkMode(int type) {
            this.type = type;
        }
    }


    /**
     * Delivered through ReaderListener.onStatus; only Fail comes with an exception.
     */
    public static enum Status {
        Fail(1),
        Success(2),
        Start(3),
        Close(4),
        ;

        public int type;

        Status(int type) {
            this.type = type;
        }
    }

    /**
     * Host callbacks; of these, this class itself calls only onStatus.
     */
    public interface ReaderListener {
        void onOpen(Context context);

        void onAttach(Context context, RelativeLayout layout);

        void onStatus(Status status, EpubReaderException exception);

        void onPageChanged(int index);

        void onDetach(Context context, RelativeLayout layout);

        void onBookChanged(Book2 book2);
    }

    /* 选择阅读书本 */

    public final static class Book2 {
        /** 文件名字 */
        public String fileName;

        /** 文件路径 */
        public String filePath;

        public String md5;

        public int index;

        public int pageCount;

        /**
         * startPage, startOffset and startChapter start at -1, unlike the other int fields, which
         * start at 0.
         */
        public int startPage = -1;

        public int progress;

        public int startOffset = -1;

        public int startChapter = -1;

        public int chapterCount;

        /** 标题 */
        public String title;

        /** 作者 */
        public String author;

        /** 出版社 */
        public String publisher;

        /** 封面路径 */
        public String coverPath;

        public int version;

        public String language;

        /** The chapter's cipher: the key of its content documents (Base64) and the Cipher transformation. */
        public String cipherKey;

        public String cipherMode;

        /** The reader's size when the position was kept, and the spine item read. */
        public int screenWidth;

        public int screenHeight;

        public int layoutMode;

        public int pageIndex;

        /**
         * Both constructors start with an empty bookmark list, so addBookmark never meets a null
         * list.
         */
        public Book2() {
            BookmarkMode mode = BookmarkMode.Normal;
            this.bookmarks = new ArrayList<PagePosition>();
        }

        public Book2(String title, String fileName) {
            super();
            BookmarkMode mode = BookmarkMode.Normal;
            this.bookmarks = new ArrayList<PagePosition>();
            this.fileName = fileName;
            this.title = title;
        }


        private List<PagePosition> bookmarks;



        public void clearBookmarks() {
            for (PagePosition position : bookmarks) {
            }
        }

        /**
         * Appends without checking for duplicates, so the same position can be added twice.
         */
        public void addBookmark(int chapter, int page, int offset, Pair<Integer, Integer> range, Pair<Integer, Integer> offsets) {
            final PagePosition position = new PagePosition(chapter, page, offset, range, offsets, this.pageCount);
            bookmarks.add(position);
        }

        public void removeBookmark(int chapter, int page, int offset, Pair<Integer, Integer> range, Pair<Integer, Integer> offsets) {
            for (PagePosition position : bookmarks) {
                if (position.page == page && position.offset == offset && position.chapter == chapter) {
                    break;
                }
            }
        }

        @Override
        public String toString() {
            return "fileName : " + fileName + " index : " + index;
        }
    }
    /**
     * A bookmark location; its constructor keeps only chapter, page and offset from its arguments.
     */
    public static final class PagePosition {
        public int chapter;

        public int page;

        public int offset;





    public PagePosition(int chapter, int page, int offset, Pair<Integer, Integer> range, Pair<Integer, Integer> offsets, int pageCount) {
        this.chapter = chapter;
        this.page = page;
        this.offset = offset;


    }
}

}
