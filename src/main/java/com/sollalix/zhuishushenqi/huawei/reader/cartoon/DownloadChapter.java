/*
 * Plain mutable record for one chapter queued for download. DownloadManager2 matches chapters by
 * order, picks the decryption path by the encrypted flag, and takes a book's source id from its
 * first queued chapter.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

public final class DownloadChapter {
   private String url;

   private boolean encrypted;

   /**
    * Serves as the chapter's identity: two chapters with the same order count as duplicates.
    */
   private int order;

   private String sourceId;

   private int pageCount;

   public int getPageCount() {
      return this.pageCount;
   }

   public void setPageCount(int cou) {
      this.pageCount = cou;
   }

   public String getSourceId() {
      return this.sourceId;
   }

   public void setSourceId(String sId) {
      this.sourceId = sId;
   }

   public int getOrder() {
      return this.order;
   }

   public String getUrl() {
      return this.url;
   }

   public boolean isEncrypted() {
      return this.encrypted;
   }

   public void setOrder(int order) {
      this.order = order;
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public void setEncrypted(boolean encrypted) {
      this.encrypted = encrypted;
   }
}
