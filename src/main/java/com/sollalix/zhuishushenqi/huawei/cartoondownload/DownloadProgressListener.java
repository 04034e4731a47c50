/*
 * Receives download progress as page totals with the current chapter index, plus each chapter's
 * completion.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

public interface DownloadProgressListener {
  public void onChapterComplete(int chapterIndex);

  public void onProgress(int totalPages, int downloadedPages, int chapterIndex);
}
