/*
 * Handles requests to move past the pager's edges. At the end it advances to the next chapter or
 * shows the chapter-end view; at the start it jumps to the previous chapter.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

final class ReaderPageEdgeListener implements VerticalViewPager.EdgeListener {
    private ReaderActivity activity;

    ReaderPageEdgeListener(ReaderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNextPageRequested() {
        // Example: an adapter count of 7 gives last index 6, which maps to slot 1.
        int adapterCount = activity.viewPager.getAdapter().getCount() - 1;
        // five page binders are reused in rotation
        int index = adapterCount % 5;
        ChapterPage chapter = activity.pageBinders[index].getPager();
        if (chapter == null) return;

        if (!chapter.hasNextPage()) {
            if (!chapter.hasNextPage()) {
                activity.showChapterEnd();
            }
        } else {
            activity.goToPage(chapter.getChapterIndex() + 1, true);
        }
    }

    @Override
    public void onPrevPageRequested() {
        ChapterPage chapter = activity.pageBinders[0].getPager();
        // Nothing happens when slot 0 holds no page or its page has no previous page.
        if (chapter == null || !chapter.hasPreviousPage()) return;
        activity.jumpToPage(chapter.getChapterIndex() - 1, true);
    }
}
