package com.sollalix.zhuishushenqi.huawei.reader;

import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.ChapterRoot;
import com.sollalix.zhuishushenqi.huawei.util.CipherUtil;

/**
 * A chapter of the book open in the reader, at its index in the toc: its text once loaded, or why
 * there is none.
 */
public class ReaderChapter {
    /** Could not be loaded (no answer, or a text its key does not open). */
    public static final int STATUS_FAILED = 0;
    public static final int STATUS_READY = 1;
    /** A VIP chapter that came without its key: it has to be bought. */
    public static final int STATUS_LOCKED = 2;

    private final int index;
    private final int count;
    private final ChapterLink link;
    private String content;
    private String key;
    private String body;
    private int status = STATUS_FAILED;

    /**
     * count is the number of chapters in the toc; chapter is the server's answer, null when there
     * was none. An encrypted body is opened here with the key that came with it.
     */
    public ReaderChapter(int index, int count, ChapterLink link, ChapterRoot.Chapter chapter) {
        this.index = index;
        this.count = count;
        this.link = link;
        if (chapter == null || chapter.getBody() == null) {
            return;
        }
        this.content = chapter.getBody();
        this.key = chapter.getKey();
        if (this.key != null) {
            this.body = CipherUtil.decrypt(this.key, this.content);
            this.status = this.body != null ? STATUS_READY : STATUS_FAILED;
        } else if (chapter.isVip() || link.isVip()) {
            this.status = STATUS_LOCKED;
        } else {
            this.body = this.content;
            this.status = STATUS_READY;
        }
    }

    public String getId() {
        return this.link.getId();
    }

    /**
     * The readable text, the same for every page of the chapter; null unless the chapter is ready.
     */
    public String getBody(ChapterPage page) {
        return this.body;
    }

    /** The text as the server sent it: cipher text when the chapter came with a key. */
    public String getContent() {
        return this.content;
    }

    public String getKey() {
        return this.key;
    }

    public int getIndex() {
        return this.index;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTitle() {
        return this.link.getTitle();
    }

    /** The price in coins of a VIP chapter. */
    public int getCurrency() {
        return this.link.getCurrency();
    }

    public boolean hasNext() {
        return this.index + 1 < this.count;
    }

    public boolean hasPrevious() {
        return this.index > 0;
    }
}
