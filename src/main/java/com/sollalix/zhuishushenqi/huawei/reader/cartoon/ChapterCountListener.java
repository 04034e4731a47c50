package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

/**
 * Keeps the space the chosen chapters need (their pictures' bytes, in MB) for the space check.
 */
final class ChapterCountListener implements TocChapterAdapter.TotalCountListener {
    private CartoonReaderDownLoadActivity activity;

    ChapterCountListener(CartoonReaderDownLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTotalCounted(int count) {
        this.activity.requiredSpaceMb = count / 1000f / 1000f;
    }
}
