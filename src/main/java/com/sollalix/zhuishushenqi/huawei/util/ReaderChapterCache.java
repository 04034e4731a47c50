/*
 * Keeps chapter maps in one private static table keyed by a ReaderChapterIdentifier built from
 * bookId and tocId; nothing in the class removes entries.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import com.sollalix.zhuishushenqi.huawei.model.ReaderChapterIdentifier;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderChapter;

import java.util.HashMap;
import java.util.Map;

public final class ReaderChapterCache
{
    private static HashMap<ReaderChapterIdentifier, Map<Integer, ReaderChapter>> chapterCache = new HashMap();

    private ReaderChapterCache()
    {
    }

    public static ReaderChapterCache create()
    {
      return new ReaderChapterCache();
    }

    public static void cacheChapters(String bookId, String tocId, Map<Integer, ReaderChapter> chapters)
    {
      ReaderChapterIdentifier chapterIdentifier = new ReaderChapterIdentifier(bookId, tocId);

      Map<Integer, ReaderChapter> cached = chapterCache.get(chapterIdentifier);
      // The first map stored for a key wins and later calls for that key are ignored; a copy is
      // stored, so later changes to the caller's map are not seen.
      if (cached != null)
          return;
        chapterCache.put(chapterIdentifier, new HashMap<>(chapters));
    }

    public static ReaderChapter getCachedChapter(String bookId, String tocId, int index)
    {
      ReaderChapterIdentifier chapterIdentifier = new ReaderChapterIdentifier(bookId, tocId);

      Map<Integer, ReaderChapter> chapters = chapterCache.get(chapterIdentifier);
      // Null comes back both for an uncached key and for an index absent from the cached map.
      if (chapters == null)
          return null;

      return chapters.get(index);
    }
}
