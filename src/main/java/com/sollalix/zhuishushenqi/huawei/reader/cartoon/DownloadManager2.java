/*
 * Drives cartoon chapter downloads from one shared instance, with currentBookId naming the book
 * being worked on. Chapters are collected per book in pendingChapters and then merged into
 * downloadedChapters, which is the download queue and is stored as JSON in the DownStateInfo
 * table. downloadBook fetches the picture lists that are not yet listed, and PageDownloadCallback
 * counts finishedCount up to totalCount. downloadNextChapter then walks chapters by pageIndex, and
 * downloadImages fetches one image per call through ImageDownloadCallback. A finished book leaves
 * the queue, and the next non-empty queued book starts.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.content.ContentValues;
import android.database.Cursor;
import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath;
import com.sollalix.zhuishushenqi.huawei.db.helper.DatabaseManager;
import com.sollalix.zhuishushenqi.huawei.db.cartoonDownState.DownStateInfo;
import com.sollalix.zhuishushenqi.huawei.db.cartoonDownState.DownStateManager;
import com.sollalix.zhuishushenqi.huawei.download2.ChapterResourceLoader;
import com.sollalix.zhuishushenqi.huawei.event.BookProgressEvent;
import com.sollalix.zhuishushenqi.huawei.event.BookStartedEvent;
import com.sollalix.zhuishushenqi.huawei.event.BusProvider;
import com.sollalix.zhuishushenqi.huawei.event.CodeEvent;
import com.sollalix.zhuishushenqi.huawei.event.DownloadProgressEvent;
import com.sollalix.zhuishushenqi.huawei.event.TextEvent;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.util.CipherUtil;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public class DownloadManager2 {
   private static DownloadManager2 instance;

   /**
    * Manager-wide state read by resumeByState: 1 starts the current book from its first chapter
    * and 3 continues with its next chapter. 0 follows a finished book. 2 stops downloadNextChapter
    * from starting chapters and stops downloadImages from posting progress.
    */
   int state = 0;

   /**
    * Chapters of the current book whose picture list has been handled, whether found in c.k's
    * list, fetched or failed. The image phase waits until this count reaches totalCount.
    */
   AtomicInteger finishedCount = new AtomicInteger(0);

   int totalCount = 0;

   private int pageIndex = 0;

   /**
    * Next image in the current chapter's array. It goes back to 0 after the last image, or when
    * ImageDownloadCallback stops the book.
    */
   int imageIndex = 0;

   String currentBookId = "";

   /**
    * Per-book chapter queue, mirrored as JSON in the DownStateInfo table. A book's entry is
    * removed once downloadNextChapter passes its last chapter.
    */
   private Map<String, List<DownloadChapter>> downloadedChapters = new HashMap();

   /**
    * Chapters picked for a book but not yet queued. saveBookState moves them into
    * downloadedChapters.
    */
   private Map<String, List<DownloadChapter>> pendingChapters = new HashMap();

   /**
    * Per-book state codes for startDownload and dispatchByState. 4 marks a book waiting behind
    * currentBookId.
    */
   Map<String, Integer> bookStates = new HashMap();

   /**
    * Keys by order for the current book, loaded by downloadBook and read at order + 1 for
    * encrypted chapters.
    */
   private Map<Integer, String> pageUrls;

   /**
    * Set while a chapter's images are being fetched, so downloadNextChapter does not start another
    * chapter in the meantime.
    */
   volatile boolean downloading = false;

   private DownloadManager2() {
   }

   public static DownloadManager2 getInstance() {
      if(instance == null) {
         synchronized(DownloadManager2.class) {
            if(instance == null) {
               instance = new DownloadManager2();
            }
         }
      }

      return instance;
   }

   /**
    * Fills the queue from DownStateManager.loadAll only while the queue is empty, so a later call
    * cannot overwrite chapters already queued in memory.
    */
   public final void loadDownloadedChapters() {
      if(this.downloadedChapters.size() == 0) {
         Map downMap = DownStateManager.getInstance().loadAll();
         if(downMap.size() > 0) {
        	 for (Object o : downMap.entrySet()) {
				 Map.Entry entry = (Map.Entry) o;
				 this.downloadedChapters.put((String) entry.getKey(), (List<DownloadChapter>) entry.getValue());
			 }
         }
      }
   }

   /**
    * A book with a known state is dispatched by that state. A new book first has its pending
    * chapters queued, and then it is dispatched as state 0 when c.g holds for currentBookId. If
    * the current book is in state 2, that book is set to 4 and cleared, and this one is dispatched
    * as state 0. Otherwise this book waits at 4 while a TextEvent names the current book.
    */
   public final void startDownload(String bookId, String soucId) {
      if(this.bookStates.containsKey(bookId)) {
         int state = ((Integer)this.bookStates.get(bookId)).intValue();
         this.dispatchByState(bookId, soucId, state);
      } else {
         this.saveBookState(bookId);
         if(com.arcsoft.hpay100.b.c.g(this.currentBookId)) {
            this.dispatchByState(bookId, soucId, 0);
         } else if(((Integer)this.bookStates.get(this.currentBookId)).intValue() == 2) {
            this.bookStates.put(this.currentBookId, Integer.valueOf(4));
            this.currentBookId = "";
            this.dispatchByState(bookId, soucId, 0);
         } else {
            this.bookStates.put(bookId, Integer.valueOf(4));
            BusProvider.getInstance().post(new TextEvent(this.currentBookId));
         }

      }
   }

   /**
    * Transitions: 1 goes to 2. 2 goes to 3 for the current book, or to 1 for another book unless
    * the current one still runs, which leaves it waiting at 4. 3 goes to 2. 4 goes to 1 only when
    * the manager is stopped and the book differs from the current one; otherwise the current book
    * is announced. resumeByState then acts on this.state, not on the book's entry.
    */
   private void dispatchByState(String bookId, String sourceId, int state) {
      switch(state) {
      case 1:
         this.state = 2;
         this.bookStates.put(bookId, Integer.valueOf(2));
         this.resumeByState(bookId, sourceId);
         break;
      case 2:
         if(bookId.equals(this.currentBookId)) {
            this.state = 3;
            this.bookStates.put(bookId, Integer.valueOf(3));
            this.resumeByState(bookId, sourceId);
         } else if(!com.arcsoft.hpay100.b.c.g(this.currentBookId) && this.state != 2) {
            this.bookStates.put(bookId, Integer.valueOf(4));
            BusProvider.getInstance().post(new TextEvent(this.currentBookId));
         } else {
            this.state = 1;
            this.bookStates.put(bookId, Integer.valueOf(1));
            this.resumeByState(bookId, sourceId);
         }
         break;
      case 3:
         this.state = 2;
         this.bookStates.put(bookId, Integer.valueOf(2));
         this.resumeByState(bookId, sourceId);
         break;
      case 0:
         if(com.arcsoft.hpay100.b.c.g(this.currentBookId)) {
            this.state = 1;
            this.bookStates.put(bookId, Integer.valueOf(1));
            // Queues any chapters pended since startDownload. With no pending entry for the book
            // this does nothing.
            this.saveBookState(bookId);
            this.resumeByState(bookId, sourceId);
         } else {
            this.resumeByState(bookId, sourceId);
         }
         break;
      case 4:
         if(this.state == 2) {
            if(!bookId.equals(this.currentBookId)) {
               this.state = 1;
               this.bookStates.put(bookId, Integer.valueOf(1));
               this.resumeByState(bookId, sourceId);
            }
         } else {
            BusProvider.getInstance().post(new TextEvent(this.currentBookId));
         }
      }

   }

   /**
    * Merges the book's pending chapters into its queue, skipping orders that are already there. It
    * then rewrites the book's DownStateInfo row with the whole queue as JSON and drops the pending
    * entry. A book with nothing pending is left alone. Example: queued orders 1,2 plus pending 2,3
    * become 1,2,3.
    */
   private void saveBookState(String bookId) {
      boolean exist;
      if(this.pendingChapters.containsKey(bookId)) {
         List newPending = (List)this.pendingChapters.get(bookId);
         int ix;
         if(this.downloadedChapters.containsKey(bookId)) {
            List oldPending = (List)this.downloadedChapters.get(bookId);
            Iterator itDown = newPending.iterator();

            while(itDown.hasNext()) {
               DownloadChapter ic = (DownloadChapter)itDown.next();
               ix = ic.getOrder();
               exist = false;
               Iterator itOld = oldPending.iterator();

               while(itOld.hasNext()) {
                  DownloadChapter dc2 = (DownloadChapter)itOld.next();
                  if(dc2.getOrder() == ix) {
                     exist = true;
                     break;
                  }
               }

               if(!exist) {
                  oldPending.add(ic);
               }
            }

            this.downloadedChapters.put(bookId, oldPending);
         } else {
            this.downloadedChapters.put(bookId, newPending);
         }

         if(this.downloadedChapters.containsKey(bookId)) {
            DownStateInfo info = new DownStateInfo();
            List ic1 = (List) this.downloadedChapters.get(bookId);
            String ix1 = JsonUtils.toJson(ic1);
            info.setBookId(bookId);
            info.setJsonModel(ix1);
            DownStateInfo dc1 = info;
            DownStateManager.getInstance();
            String savedBookId = dc1.getBookId();
            // look for an existing row of this book
            Cursor cursor = DatabaseManager.getInstance().query("DownStateInfo", null, "bookId=?", new String[]{savedBookId}, null, null, null, null);
            exist = false;
            // A row counts as existing only if its bookId column reads non-null. Only then is the
            // old row deleted before the new insert.
            while(cursor.moveToNext()) {
               if(cursor.getString(cursor.getColumnIndex("bookId")) != null) {
                  exist = true;
                  break;
               }
            }
            cursor.close();
            if(exist) {
               DownStateManager.deleteByBookId(dc1.getBookId());
            }

            ContentValues values2 = new ContentValues();
            values2.put("bookId", dc1.getBookId());
            values2.put("jsonModel", dc1.getJsonModel());
            DatabaseManager.getInstance().insert("DownStateInfo", null, values2);
         }

         this.pendingChapters.remove(bookId);
      }

   }

   public final int getBookState(String bookId) {
      return this.bookStates.containsKey(bookId)?((Integer)this.bookStates.get(bookId)).intValue():0;
   }

   /**
    * Returns false for an unknown book or a null list. Otherwise chapters match on order alone.
    */
   public final boolean isChapterPending(String bookId, int order) {
      if(this.pendingChapters.containsKey(bookId)) {
         List chapter = (List)this.pendingChapters.get(bookId);
         return chapter == null?false:containsChapter(chapter, order);
      } else {
         return false;
      }
   }

   private static boolean containsChapter(List<DownloadChapter> chapters, int order) {
      Iterator iterator = chapters.iterator();

      DownloadChapter chapter;
      do {
         if(!iterator.hasNext()) {
            return false;
         }

         chapter = (DownloadChapter)iterator.next();
      } while(chapter.getOrder() != order);

      return true;
   }

   /**
    * A chapter whose order is already pending is ignored, as is any chapter for a key mapped to
    * null. A new book starts a LinkedList.
    */
   public final void addPendingChapter(String bookId, DownloadChapter chapter) {
      List oldPending;
      if(this.pendingChapters.containsKey(bookId)) {
         oldPending = (List)this.pendingChapters.get(bookId);
         if(oldPending != null && !containsChapter(oldPending, chapter.getOrder())) {
            oldPending.add(chapter);
         }
      } else {
         oldPending = new LinkedList();
         oldPending.add(chapter);
         this.pendingChapters.put(bookId, oldPending);
      }

   }

   public final void removePendingChapter(String bookId, int order) {
      if(this.pendingChapters.containsKey(bookId)) {
         List chapter = (List)this.pendingChapters.get(bookId);
         if(chapter != null && containsChapter(chapter, order)) {
            for(int i = 0; i < chapter.size(); ++i) {
               DownloadChapter c = (DownloadChapter)chapter.get(i);
               if(c.getOrder() == order) {
                  chapter.remove(i);
               }
            }
         }
      }

   }

   /**
    * Returns the stored list itself, so a caller's changes reach the queue. An unknown book gets a
    * new empty list that is not stored.
    */
   public final List<DownloadChapter> getDownloadedChapters(String bookId) {
      return this.downloadedChapters.containsKey(bookId)?this.downloadedChapters.get(bookId):new ArrayList();
   }

   public final List<DownloadChapter> getPendingChapters(String bookId) {
      return this.pendingChapters.containsKey(bookId)?this.pendingChapters.get(bookId):new ArrayList();
   }

   /**
    * Acts on the manager's state, not the book's: 1 downloads the book from the start, 3 moves to
    * its next chapter, and 2 or any other value does nothing.
    */
   private void resumeByState(String bookId, String sourceId) {
      switch(this.state) {
      case 1:
         this.state = 1;
         this.downloadBook(bookId, sourceId);
         break;
      case 2:
         this.state = 2;
         break;
      case 3:
         this.state = 3;
         this.downloadNextChapter(bookId, sourceId);
      }

   }

   /**
    * First phase: makes the book current, resets the counters and loads pageUrls. Each chapter is
    * counted as finished when c.k's list has a_2.a of its url. Otherwise ChapterResourceLoader is
    * asked for it with a PageDownloadCallback. Whichever count reaches totalCount, here or in a
    * callback, starts downloadNextChapter and posts a CodeEvent. Example: with 3 chapters and 2
    * already listed, the third callback starts the next phase. An empty queue only makes the book
    * current with state 1.
    */
   private void downloadBook(String bookId, String sourceId) {
      this.currentBookId = bookId;
      this.state = 1;
      List chapters = (List)this.downloadedChapters.get(bookId);
      if(chapters.size() > 0) {
    	  // A null list is taken as empty, so every chapter is fetched.
    	  ArrayList savedIds = com.arcsoft.hpay100.b.c.k(bookId, sourceId);
          if(savedIds == null) {
        	  savedIds = new ArrayList();
          }

         this.totalCount = chapters.size();
         this.finishedCount.set(0);
         this.pageIndex = 0;
         this.imageIndex = 0;
         this.pageUrls = loadPageUrls(bookId);
         Iterator iterator = chapters.iterator();

         while(iterator.hasNext()) {
            DownloadChapter dc = (DownloadChapter)iterator.next();
            if(savedIds.contains(android.support.v7.app.e.a_2.a(dc.getUrl()))) {
               if(this.finishedCount.incrementAndGet() >= this.totalCount) {
                  this.downloadNextChapter(bookId, sourceId);
                  BusProvider.getInstance().post(new CodeEvent());
               }
            } else {
               String url = dc.getUrl();
            	ChapterResourceLoader.getInstance().fetchPictures(url, new PageDownloadCallback(this, bookId, sourceId, url));
            }
         }
      }

   }

   /**
    * Runs only once finishedCount has reached totalCount. Chapters whose order, as a string, is in
    * c.w's list are skipped by advancing pageIndex. Past the last chapter the book is finished and
    * the next queued book is started. Otherwise it posts progress. Then, unless the state is 2 or
    * images are in flight, it advances pageIndex and gets the chapter's comma-separated image
    * names from loadCartoonImages. Those names are decrypted for encrypted chapters and passed to
    * downloadImages. Example: orders 0,1,2 with "0" saved start chapter 1 and leave pageIndex at
    * 2.
    */
   final void downloadNextChapter(String bookId, String sourceId) {
      DownloadChapter downloadBook1;
      while(true) {
         getInstance();
         List savedIds = com.arcsoft.hpay100.b.c.w(bookId);
         if(this.finishedCount.get() < this.totalCount) {
            return;
         }

         List chapters = (List)this.downloadedChapters.get(bookId);
         if(this.pageIndex >= chapters.size()) {
            // Both progress events report the book as complete, for example 5 of 5, after its
            // queue and state are cleared and deleteByBookId is called.
            if(this.downloadedChapters.containsKey(bookId)) {
               this.downloadedChapters.remove(bookId);
               this.bookStates.remove(bookId);
               DownStateManager.getInstance();
               DownStateManager.deleteByBookId(bookId);
               BusProvider.getInstance().post(new BookProgressEvent(this.pageIndex, this.totalCount, bookId));
               BusProvider.getInstance().post(new DownloadProgressEvent(this.totalCount, this.totalCount, bookId));
            }

            // The manager is reset to idle first, so when no queued book has chapters it stays at
            // state 0 with no current book.
            this.state = 0;
            this.currentBookId = "";
            Set set = this.downloadedChapters.entrySet();
            int downloadBook = set.size();
            if(downloadBook > 0) {
            	Iterator iterator = set.iterator();
                while(iterator.hasNext()) {
                   Map.Entry entry = (Map.Entry)iterator.next();
                   if(((List)entry.getValue()).isEmpty()) {
                      continue;
                   }
                   this.currentBookId = (String)entry.getKey();
                   this.bookStates.put(this.currentBookId, Integer.valueOf(1));
                   // Takes the source id from the next book's first chapter, so a book with an
                   // empty list is passed over.
                   this.downloadBook((String)entry.getKey(), ((DownloadChapter)((List)entry.getValue()).get(0)).getSourceId());
                   BusProvider.getInstance().post(new BookStartedEvent(this.currentBookId));
                   break;
                }
            }

            return;
         }

         downloadBook1 = (DownloadChapter)chapters.get(this.pageIndex);
         if(!savedIds.contains("" + downloadBook1.getOrder())) {
            break;
         }
         ++this.pageIndex;
      }

      BusProvider.getInstance().post(new BookProgressEvent(this.pageIndex, this.totalCount, bookId));
      // When this check skips the chapter, pageIndex is not advanced, so a later call picks the
      // same chapter again.
      if(this.state != 2 && !this.downloading) {
         ++this.pageIndex;
         CartoonImages cartoonImages;
         if(downloadBook1.isEncrypted()) {
            if(this.pageUrls != null) {
               // For example, chapter order 4 is decrypted with the value stored under 5.
               String pageKey = (String)this.pageUrls.get(Integer.valueOf(downloadBook1.getOrder() + 1));
               String url = android.support.v7.app.e.a_2.a(downloadBook1.getUrl());
               CartoonImages pictures = loadCartoonImages(url, bookId, sourceId);
               if(pictures != null) {
                  String imageStr = CipherUtil.decrypt(pageKey, pictures.getChapter().getImages());
                  if(!com.arcsoft.hpay100.b.c.g(imageStr)) {
                     String[] temp = imageStr.split(",");
                     if(temp != null) {
                        this.downloadImages(temp, bookId, sourceId, downloadBook1.getOrder());
                     }
                  } else {
                     // When c.g holds for the decrypted text, this chapter is passed over, since
                     // pageIndex already points past it.
                     this.downloadNextChapter(bookId, sourceId);
                  }
               } else {
                  // With no CartoonImages, the whole book goes back to downloadBook, which resets
                  // pageIndex to 0 and repeats the first phase.
                  this.downloadBook(bookId, sourceId);
               }
            }
         } else {
            cartoonImages = loadCartoonImages(android.support.v7.app.e.a_2.a(downloadBook1.getUrl()), bookId, sourceId);
            if(cartoonImages != null) {
               this.downloadImages(cartoonImages.getChapter().getImages().split(","), bookId, sourceId, downloadBook1.getOrder());
            } else {
               this.downloadBook(bookId, sourceId);
            }
         }
      }
   }

   /**
    * Fetches one image per call into cartoonDirectory/bookId/order/, advancing imageIndex before
    * the request, and ImageDownloadCallback calls back for the next image. Example: 3 images take
    * calls at imageIndex 0, 1 and 2, and the fourth call resets the index and goes to
    * downloadNextChapter.
    */
   final void downloadImages(String[] images, String bookId, String sourceId, int order) {
      int length = images.length;
      if(this.imageIndex < length) {
         this.downloading = true;
         String image = images[this.imageIndex];
         if(this.state != 2) {
            BusProvider.getInstance().post(new DownloadProgressEvent(this.pageIndex, this.totalCount, this.imageIndex, length, bookId));
         }

         ++this.imageIndex;
         String filePath = CartoonPath.cartoonDirectory + bookId + File.separator + order + File.separator;
         ChapterResourceLoader.getInstance().downloadFile(filePath, image, new ImageDownloadCallback(this, images, bookId, sourceId, order));
      } else {
         this.imageIndex = 0;
         this.downloading = false;
         this.downloadNextChapter(bookId, sourceId);
      }

   }

   /**
    * Casts whatever c.c returns. A null result passes through, and callers then fall back to
    * downloadBook.
    */
   private static CartoonImages loadCartoonImages(String title, String bookId, String sourceId) {
      return (CartoonImages)com.arcsoft.hpay100.b.c.c(bookId, sourceId, title);
   }

   public static boolean isChapterDownloaded(String bookId, String fileName) {
      String filePath = CartoonPath.cartoonDirectory + bookId + File.separator + fileName;
      File file = new File(filePath);
      return file.exists();
   }

   public static List<String> getSavedChapterIds(String bookId) {
      return com.arcsoft.hpay100.b.c.w(bookId);
   }

   /**
    * Returns without waiting, while a BookDirDeleter runs on a new thread.
    */
   public static void deleteBookFiles(String bookId) {
	   (new Thread(new BookDirDeleter(bookId))).start();
   }

   /**
    * Picks c.J, c.M or c.H by whether CartoonChapterLoader is monthly, and then by whether the
    * user is VIP. A null result becomes an empty map, so this never returns null.
    */
   public static HashMap<Integer, String> loadPageUrls(String bookId) {
      HashMap result;
      if(CartoonChapterLoader.getInstance().isMonthly()) {
         result = com.arcsoft.hpay100.b.c.J(bookId);
      } else if(UserSession.isVipUser(MyApplication.getInstance())) {
    	  result = com.arcsoft.hpay100.b.c.M(bookId);
      } else {
    	  result = com.arcsoft.hpay100.b.c.H(bookId);
      }

      if(result == null) {
    	  result = new HashMap();
      }

      return result;
   }

   /**
    * Uses the same branch as loadPageUrls. Each chapter's key is added under its order when c.g
    * does not hold for the key and the order is not yet present. The map is then written back with
    * c.e, c.h or c.b, and CartoonChapterLoader's keys are refreshed. A failed write is printed and
    * the refresh still runs, and a null chapters list does nothing. Example: stored {1:k1} with
    * chapters 1 and 2 gives {1:k1, 2:k2}.
    */
   public static void savePageUrls(List<BatchPayResponse.ChaptersBean> chapters, String bookId) {
      if(chapters != null) {
         Object result;
         if(CartoonChapterLoader.getInstance().isMonthly()) {
            result = com.arcsoft.hpay100.b.c.J(bookId);
         } else if(UserSession.isVipUser(MyApplication.getInstance())) {
            result = com.arcsoft.hpay100.b.c.M(bookId);
         } else {
            result = com.arcsoft.hpay100.b.c.H(bookId);
         }

         if(result == null) {
            result = new HashMap();
         }

         for(int i = 0; i < chapters.size(); ++i) {
            BatchPayResponse.ChaptersBean chapter = (BatchPayResponse.ChaptersBean)chapters.get(i);
            if(!com.arcsoft.hpay100.b.c.g(chapter.getKey()) && !((Map)result).containsKey(Integer.valueOf(chapter.getOrder()))) {
            	((Map)result).put(Integer.valueOf(chapter.getOrder()), chapter.getKey());
            }
         }

         try {
            if(CartoonChapterLoader.getInstance().isMonthly()) {
               com.arcsoft.hpay100.b.c.e(bookId, (Map)result);
            } else if(UserSession.isVipUser(MyApplication.getInstance())) {
               com.arcsoft.hpay100.b.c.h(bookId, (Map)result);
            } else {
               com.arcsoft.hpay100.b.c.b(bookId, (Map)result);
            }
         } catch (Exception e) {
            e.printStackTrace();
         }

         CartoonChapterLoader.getInstance().refreshChapterKeys();
      }

   }
}
