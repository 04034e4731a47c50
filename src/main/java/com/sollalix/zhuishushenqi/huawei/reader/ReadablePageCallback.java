package com.sollalix.zhuishushenqi.huawei.reader;

/**
 * Hands the page that follows the one read aloud on to its callback when it has text to read, else
 * null: a locked or failed chapter has no lines, and reading aloud ends there (refreshPageState).
 */
final class ReadablePageCallback implements ChapterCallback<ChapterPage> {
    private final ChapterCallback<ChapterPage> callback;

    ReadablePageCallback(ChapterCallback<ChapterPage> callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(ChapterPage page) {
        this.callback.onResult(page != null && page.isChapterReady() ? page : null);
    }
}
