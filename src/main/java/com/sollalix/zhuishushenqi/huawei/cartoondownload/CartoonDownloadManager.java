/*
 * Runs a cartoon book's download as one chain of asynchronous calls on a single shared instance.
 * startDownload takes one of two paths. With chapter rows, it walks them and asks
 * ChapterResourceLoader for each chapter's image list through ChapterImagesCallback. With no rows,
 * it reloads the stored chapters in a background task and restores the saved indices. Both paths
 * reach downloadNextImage, which requests one picture; PictureDownloadCallback then moves the
 * indices on and calls it again. The callbacks read and write the package-private counters here
 * directly, and statusRecord stores them between runs.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadItemInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;
import com.sollalix.zhuishushenqi.huawei.download2.ChapterResourceLoader;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.CartoonChapterLoader;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class CartoonDownloadManager {

    private static CartoonDownloadManager instance = null;
    /**
     * Checked before each picture request; once true, the next downloadNextImage call saves the
     * positions and stops instead of fetching.
     */
    private boolean cancelled = false;
    private ArrayList<DownloadChapterInfo> loadedChapters;
    private List<ContentValues> pendingValues;
    /**
     * Position of the next picture within the current chapter's item list.
     */
    int curItemIdx = 0;
    /**
     * Item count of the chapter being downloaded; PictureDownloadCallback compares curItemIdx
     * against it to find the chapter's end.
     */
    int curItemCount = 0;
    int curChapterIdx = 0;
    /**
     * Pages across all chapters and pages fetched so far; both feed onProgress and are saved in
     * statusRecord.
     */
    int totalChapterPage = 0;
    int totalDownPageCnt = 0;
    /**
     * Decryption keys for VIP image lists, looked up by 1-based chapter number.
     */
    Map<Integer, String> cipherKeys;
    ArrayList<DownloadChapterInfo> chapterList;
    DownloadStatusRecord statusRecord;
    /**
     * PictureDownloadCallback calls this on every finished picture, so it has to be set before
     * downloading starts.
     */
    public DownloadProgressListener listener = null;
    /**
     * Counts image lists fetched this run; reaching totalChapters ends the list phase in
     * ChapterImagesCallback.
     */
    int completedChapters = 0;
    int totalChapters = 0;

    /**
     * Builds the instance on the first call; later calls return it and ignore context.
     */
    public static CartoonDownloadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (CartoonDownloadManager.class) {
                instance = new CartoonDownloadManager(context);
            }
        }
        return instance;
    }

    private CartoonDownloadManager(Context context) {
        Executors.newSingleThreadExecutor();
        DatabaseManager.getInstance();
        new Handler();
    }

    /**
     * Takes effect at the next downloadNextImage call; a picture request already in flight is not
     * stopped here.
     */
    public final void setCancelled(boolean cancel) {
        this.cancelled = cancel;
    }

    /**
     * tocId keys the status record. With a non-empty cvList, each row's image list is fetched
     * first; otherwise the stored chapters are reloaded and picture downloading continues from the
     * saved position.
     */
    public final void startDownload(List<ContentValues> cvList, String tocId, String bookId) {
        statusRecord = DownloadStatusRecord.get(tocId);
        // A book with no record yet gets the zeroed one the download screen saves.
        if (statusRecord == null) {
            statusRecord = new DownloadStatusRecord();
            statusRecord.setBook_id(tocId);
            statusRecord.save();
        }
        // Chapter counters reset on every call, while the page totals are restored from the record
        // so progress carries over between runs.
        pendingValues = cvList;
        completedChapters = 0;
        totalChapters = cvList.size();
        // Loaded before any VIP chapter callback reads cipherKeys.
        cipherKeys = CartoonChapterLoader.getInstance().refreshChapterKeys();
        totalDownPageCnt = statusRecord.getTotalDownPageCnt();
        totalChapterPage = statusRecord.getTotalChapterPage();
        if (cvList != null && cvList.size() > 0) {
            // Starts at the first row and stores 0 as the saved picture position.
            curChapterIdx = 0;
            curItemIdx = 0;
            if (statusRecord != null) {
                DownloadStatusRecord.updateCurDownloadCnt(statusRecord, 0);
            }
            downloadChapter(tocId);
        } else {
            // Task arguments are {bookId, tocId}; loadChapters shows how they land in its fields.
            new ChapterListLoadTask(MyApplication.getInstance()).start(new String[]{bookId, tocId});
        }
    }

    /**
     * Reads the row at curChapterIdx, so that index must be below pendingValues.size();
     * ChapterImagesCallback increments it and calls back here. The callback's tocId field gets the
     * row's tocId value, and its bookId field gets this method's tocId argument.
     */
    void downloadChapter(String tocId) {
        String bookId = pendingValues.get(curChapterIdx).getAsString("tocId");
        String chapterId = pendingValues.get(curChapterIdx).getAsString("chapterId");
        String link = pendingValues.get(curChapterIdx).getAsString("link");
        int indx = pendingValues.get(curChapterIdx).getAsInteger("indx");
        ChapterResourceLoader.getInstance().fetchPictures(link, new ChapterImagesCallback(this, indx, bookId, chapterId, tocId));
    }

    /**
     * Requests the picture at curItemIdx of chapter curChapterIdx, and does nothing when
     * chapterList is null or empty. Out-of-range indices wrap to 0: a saved curChapterIdx of 5
     * against a 3-chapter list restarts at chapter 0.
     */
    final void downloadNextImage(String tocId) {
        if (chapterList != null && chapterList.size() != 0) {
            if (this.curChapterIdx >= chapterList.size()) {
                this.curChapterIdx = 0;
            }
            DownloadChapterInfo downloadChapterInfo = chapterList.get(this.curChapterIdx);
            List<DownloadItemInfo> itemList = downloadChapterInfo.getItemInfoList();
            String bookId = downloadChapterInfo.getTocId();
            String chapterId = downloadChapterInfo.getChapterId();
            int chapterIndex = downloadChapterInfo.getIndex();
            if (this.curItemIdx >= itemList.size()) {
                this.curItemIdx = 0;
            }
            String imageUrl = itemList.get(this.curItemIdx).imageUrl;
            // On cancel, the positions go to statusRecord before being reset, and emptying
            // chapterList makes later calls do nothing until a new list is built.
            if (this.cancelled) {
                DownloadStatusRecord.updateDownloadStatus(statusRecord, totalDownPageCnt, totalChapterPage, curItemIdx, curChapterIdx, chapterList.size());
                this.curItemIdx = 0;
                this.curChapterIdx = 0;
                this.chapterList.clear();
                DownloadChapterDao.getInstance().markChaptersPaused(bookId);
                return;
            } else {
                // Recorded for PictureDownloadCallback's end-of-chapter test.
                this.curItemCount = downloadChapterInfo.getItemInfoList().size();
                // Pictures land under cartoonDirectory/<tocId>/<chapterIndex>/; tocId abc and
                // index 4 give cartoonDirectory + "abc/4/".
                ChapterResourceLoader.getInstance().downloadFile(
                        CartoonPath.cartoonDirectory
                        + tocId
                        + File.separator
                        + chapterIndex
                        + File.separator,
                        itemList.get(this.curItemIdx).imageUrl,
                        new PictureDownloadCallback(this, bookId, chapterId, chapterIndex, tocId, imageUrl));
            }
        }
    }

    /**
     * Reloads chapter records in the background, then on the main thread rebuilds chapterList and
     * restarts picture downloading at the saved position.
     */
    final class ChapterListLoadTask extends BaseAsyncTask {

        private String tocId;

        private String bookId;

        private CartoonDownloadManager manager;

        @Override
        protected final Object doInBackground(Object[] params) {
            return loadChapters((String[]) params);
        }

        @Override
        protected final void onPostExecute(Object result) {
            ArrayList<DownloadChapterInfo> arrayList = (ArrayList<DownloadChapterInfo>) result;
            this.manager.loadedChapters = arrayList;
            if (this.manager.loadedChapters != null) {
                if (tocId != null) {
                    this.manager.chapterList = new ArrayList();
                    int size = this.manager.loadedChapters.size();
                    for (int i = 0; i < size; i++) {
                        // Each loaded chapter moves to status "2"; the first failure stops the
                        // loop and leaves the rest unchanged.
                        try {
                            String chapterId = this.manager.loadedChapters.get(i).getChapterId();
                            DownloadChapterDao.getInstance().updateStatus(tocId, chapterId, "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    this.manager.statusRecord.getCurChapterCounter();
                    // The saved chapter index and picture position come back from statusRecord.
                    this.manager.curChapterIdx = this.manager.statusRecord.getCurChapterIdx();
                    this.manager.curItemIdx = this.manager.statusRecord.getCurDownloadCnt();
                    // Placeholders keep list positions aligned with the saved chapter index
                    for (int j = 0; j < this.manager.curChapterIdx; j++) {
                        // A saved index of 2 prepends two empty entries, so the first loaded
                        // chapter sits at index 2.
                        this.manager.loadedChapters.add(0, new DownloadChapterInfo());
                    }
                    this.manager.chapterList.addAll(this.manager.loadedChapters);
                    // bookId holds the second task argument, the manager's tocId, which
                    // downloadNextImage uses in the storage path.
                    this.manager.downloadNextImage(bookId);
                }
            }
        }

        /**
         * tocId takes the first argument (startDownload's bookId) and bookId takes the second
         * (startDownload's tocId). The query uses that tocId with status "5". On an exception the
         * result is null, and onPostExecute then does nothing.
         */
        private ArrayList<DownloadChapterInfo> loadChapters(String... strArr) {
            ArrayList<DownloadChapterInfo> arrayList = null;
            try {
                this.tocId = strArr[0];
                this.bookId = strArr[1];
                arrayList = DownloadChapterDao.getInstance().findByTocAndStatus(tocId, "5");
                return arrayList;
            } catch (Exception e) {
                e.printStackTrace();
                return arrayList;
            }
        }

        /**
         * Binds the task to the enclosing manager, whose fields onPostExecute fills.
         */
        public ChapterListLoadTask(Context context) {
            super(context);
            this.manager = CartoonDownloadManager.this;
        }
    }
}
