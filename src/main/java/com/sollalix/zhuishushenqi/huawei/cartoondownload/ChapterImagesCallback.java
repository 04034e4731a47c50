/*
 * Handles one chapter's image list during the list phase of a download. It splits the
 * comma-separated image addresses, decrypting them first for VIP chapters, and saves one item
 * record per address with status "0". It then either asks the manager for the next row's list or,
 * after the last chapter, builds chapterList from the store and starts picture downloading through
 * downloadNextImage.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadItemDao;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadItemInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.util.CipherUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class ChapterImagesCallback implements TaskListener {
    private CartoonDownloadManager manager;
    private int chapterIndex;
    private String tocId;
    private String chapterId;
    private String bookId;

    ChapterImagesCallback(CartoonDownloadManager manager, int chapterIndex, String tocId, String chapterId, String bookId) {
        this.manager = manager;
        this.chapterIndex = chapterIndex;
        this.tocId = tocId;
        this.chapterId = chapterId;
        this.bookId = bookId;
    }

    @Override
    public final void onStart(Object startObj) {
    }

    /**
     * resultObj must be a CartoonImages carrying a chapter.
     */
    @Override
    public final void onResult(Object resultObj) {
        CartoonImages cartoonImages = (CartoonImages) resultObj;
        String images = cartoonImages.getChapter().getImages();
        List<String> imageUrls;
        if (cartoonImages.getChapter().isVip()) {
            // VIP chapter keys are stored under the 1-based chapter number
            String cipherKey = null;
            // For chapterIndex 4 the loop picks the entry with key 5; if no key matches, cipherKey
            // stays null when passed to decrypt.
            for (Map.Entry<Integer, String> entry : this.manager.cipherKeys.entrySet()) {
                int keyIndex = entry.getKey();
                if (keyIndex == this.chapterIndex + 1) {
                    cipherKey = this.manager.cipherKeys.get(keyIndex);
                    break;
                }
            }
            imageUrls = Arrays.asList(CipherUtil.decrypt(cipherKey, images).split(","));
        } else {
            // "a.jpg,b.jpg" gives two items in the order listed.
            imageUrls = Arrays.asList(images.split(","));
        }
        List<DownloadItemInfo> itemList = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            itemList.add(new DownloadItemInfo(imageUrls.get(i), "0", tocId, chapterIndex, chapterId));
        }
        DownloadItemDao.getInstance().saveAll(itemList);
        // Counted against the totalChapters set in startDownload.
        this.manager.completedChapters++;
        if (this.manager.completedChapters >= this.manager.totalChapters) {
            // Every chapter of this tocId still at status "5" moves to "2"; a failure stops the
            // loop partway and the rest stay at "5".
            ArrayList<DownloadChapterInfo> waitingChapters = DownloadChapterDao.getInstance().findByTocAndStatus(tocId, "5");
            try {
                for (int i = 0; i < waitingChapters.size(); i++) {
                    String waitingChapterId = waitingChapters.get(i).getChapterId();
                    DownloadChapterDao.getInstance().updateStatus(tocId, waitingChapterId, "2");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // chapterList now holds all chapters at status "2" together with their items.
            this.manager.chapterList = DownloadChapterDao.getInstance().findByTocAndStatus(tocId, "2");
            // The total is summed only when none was saved; chapters of 12 and 8 items give 20,
            // which is stored and paired with a zero downloaded count.
            if (this.manager.totalChapterPage == 0) {
                for (int i = 0; i < this.manager.chapterList.size(); i++) {
                    this.manager.totalChapterPage += this.manager.chapterList.get(i).getItemInfoList().size();
                }
                DownloadStatusRecord.updateTotalChapterPage(this.manager.statusRecord, this.manager.totalChapterPage);
                this.manager.totalDownPageCnt = 0;
            }
            this.manager.curChapterIdx = 0;
            this.manager.downloadNextImage(bookId);
            return;
        }
        // Not the last chapter yet: move to the next row and fetch its list. bookId here holds the
        // tocId that startDownload received.
        this.manager.curChapterIdx += 1;
        this.manager.downloadChapter(bookId);
    }
}
