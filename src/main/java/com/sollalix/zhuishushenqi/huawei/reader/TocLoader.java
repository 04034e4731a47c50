/*
 * Loads a book's table of contents and single chapters from one of several sources, chosen by the
 * integer read mode. getToc dispatches on readMode to a fetcher that either returns a server Toc
 * directly or maps a source-specific response into a ChapterLink array wrapped by buildToc.
 * getChapter dispatches on the same mode to fetch one chapter's body. The two calls share instance
 * state: sourceUrl, host and sogouMd come from applySourceInfo, applyAltSource or the sogou TOC
 * response, and getChapter falls back to static ReaderDefaults fields when the instance lacks
 * them. Most network failures are printed and turned into a null result rather than thrown.
 */
package com.sollalix.zhuishushenqi.huawei.reader;

import android.support.design.widget.TabLayout;

import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.db.SourceRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.ChapterRoot;
import com.sollalix.zhuishushenqi.huawei.model.MixTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.EsTocItem;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.EsTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.LdTocResult;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.LdTocRoot;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SgTocChapter;
import com.sollalix.zhuishushenqi.huawei.model.mixtoc.SgTocRoot;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.ReaderDefaults;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class TocLoader {
  private ApiClient apiClient = ApiClient.getInstance();
  /**
   * Selects the source in both getToc and getChapter: 0, 9 and 10 use the toc-id endpoint, 5 and
   * any unlisted value use the mix toc, and 3, 6, 7 and 8 use the sourceUrl-based paths.
   */
  private int readMode;
  private String bookId;
  private String tocId;
  private String host;
  private boolean leFlag;
  private boolean ssFlag;
  /**
   * Package-private so TocPageTask can read it from its worker thread; set by applySourceInfo or
   * applyAltSource, or filled from ReaderDefaults in getChapter.
   */
  String sourceUrl;
  /**
   * Extra value the sogou chapter request needs; it comes from applyAltSource, from the book md of
   * the last sogou TOC response, or from ReaderDefaults.
   */
  private String sogouMd;

  public TocLoader(int readMode) {
    this.readMode = readMode;
  }

  /**
   * Copies mode, book id and the two flags from a saved reading record; tocId, host and sourceUrl
   * still have to be supplied through applySourceInfo or the setters.
   */
  public TocLoader(BookReadRecord record) {
    this.readMode = record.getReadMode();
    this.bookId = record.getBookId();
    this.leFlag = record.is_le();
    this.ssFlag = record.is_ss();
    record.is_mm();
  }

  public TocLoader(BookInfo info, int readMode) {
    this.readMode = readMode;
    this.bookId = info.getId();
    this.leFlag = info.is_le();
    this.ssFlag = info.is_ss();
  }

  /**
   * sourceUrl is also stored statically, so a later loader without one can still fetch chapters in
   * getChapter; tocId and host stay on this instance only.
   */
  public final void applySourceInfo(String tocId, String host, String sourceUrl) {
    this.tocId = tocId;
    this.host = host;
    this.sourceUrl = sourceUrl;
    ReaderDefaults.sourceUrl = sourceUrl;
  }

  public final void applyAltSource(String sourceUrl, String sogouMd) {
    this.sourceUrl = sourceUrl;
    this.sogouMd = sogouMd;
    ReaderDefaults.sogouMd = sogouMd;
  }

  public final Toc getToc() {
    switch (readMode) {
      case 0:
      case 9:
      case 10:
        return fetchToc();
      case 5:
        return fetchMixToc();
      case 6:
        return fetchPagedToc();
      case 3:
        return fetchEasouToc();
      case 7:
        return fetchSogouToc();
      case 8:
        return fetchLeidianToc();
    }
    return fetchMixToc();
  }

  private Toc fetchMixToc() {
    Toc toc = null;
    MixTocRoot mixTocRoot;
    try {
      // Keyed by book id and the two flags; tocId plays no part in the request.
      mixTocRoot = ApiClient.getApiService().getMixTocRoot(this.bookId, this.leFlag, this.ssFlag);
    } catch (Exception e) {
      e.printStackTrace();
      mixTocRoot = null;
    }
    if ((mixTocRoot != null) && (mixTocRoot.getMixToc() != null)) {
      // The mix toc's own id is replaced by tocId before it is returned, which is null if neither
      // applySourceInfo nor setTocId was called.
      mixTocRoot.getMixToc().set_id(this.tocId);
      toc = mixTocRoot.getMixToc();
    }
    return toc;
  }

  private Toc fetchToc() {
    Toc toc = null;
    try {
      // Requested by tocId; a toc whose chapter array is null counts as a failure and yields null.
      toc = ApiClient.getApiService().getToc(this.tocId, leFlag, ssFlag);
      if (toc.getChapters() != null) {
        return toc;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  /**
   * Stamps this loader's host and tocId on the links, so the sourceUrl-based paths return a Toc
   * shaped like a server one.
   */
  private Toc buildToc(ChapterLink[] links) {
    Toc toc = new Toc();
    toc.setChapters(links);
    toc.setHost(host);
    toc.set_id(tocId);
    return toc;
  }

  private Toc fetchPagedToc() {
    int count = 0;
    try {
      // A zero count, which is also what a failed request leaves, skips the page fetch and returns
      // null.
      count = ApiClient.getApiService().getSsChapterCount(sourceUrl);
    } catch (Exception e) {
      e.printStackTrace();
    }
    if (count != 0) {
      // The chapter count and 200 go to UserSession.pageCount; its result is how many page tasks
      // are started.
      int total = UserSession.pageCount(count, 200);
      // The chapter count, not the page total, is what each task receives as its pageCount and
      // sends with its request.
      List<ChapterLink> chapterlinks = fetchPagesConcurrently(count, total);
      int size = chapterlinks.size();
      if (size > 0) {
        ChapterLink[] chapterlinkarr = chapterlinks.toArray(new ChapterLink[size]);
        return buildToc(chapterlinkarr);
      }
    }
    return null;
  }

  // One thread per page; a single missing chapter discards the whole list.
  private List<ChapterLink> fetchPagesConcurrently(int pageCount, int pageTotal) {
    // Slot page-1 holds the links of page number page; with pageTotal 3, tasks for pages 1, 2 and
    // 3 fill slots 0, 1 and 2 from separate threads.
    ChapterLink[][] pages = new ChapterLink[pageTotal][];
    List<Thread> threads = new ArrayList<Thread>();

    for (int page = 1; page <= pageTotal; page++) {
      TocPageTask task = new TocPageTask(this, page, pageCount, pages);
      Thread thread = new Thread(task);
      thread.start();
      threads.add(thread);
    }

    // Every thread is joined before the slots are read, because the tasks write them concurrently;
    // join also makes those writes visible to this thread.
    for (Thread thread : threads) {
      try {
        thread.join();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }

    List<ChapterLink> result = new ArrayList<ChapterLink>();
    for (ChapterLink[] pageLinks : pages) {
      // A page whose request failed stays null and is skipped, so only its own chapters are absent
      // instead of the whole list being dropped.
      if (pageLinks == null) {
        continue;
      }
      for (ChapterLink chapterLink : pageLinks) {
        if (chapterLink != null) {
          result.add(chapterLink);
        } else {
          return new ArrayList<ChapterLink>();
        }
      }
    }
    return result;
  }

  private Toc fetchSogouToc() {
    SgTocRoot sgTocRoot;
    try {
      sgTocRoot = ApiClient.getApiService().getSgTocRoot(this.sourceUrl);
    } catch (Exception e) {
      e.printStackTrace();
      sgTocRoot = null;
    }
    if ((sgTocRoot != null) && (sgTocRoot.getChapter() != null)
        && (sgTocRoot.getBook() != null)) {
      // Kept on the instance so getChapter in mode 7 can send it with each chapter link.
      this.sogouMd = sgTocRoot.getBook().getMd();
      SgTocChapter[] chapters = sgTocRoot.getChapter();
      ChapterLink[] links = new ChapterLink[chapters.length];

      for (int i = 0; i < chapters.length; i++) {
        SgTocChapter sgTocChapter = chapters[i];
        // A null chapter entry leaves a null slot at the same position, so chapter positions still
        // line up with the response.
        if (sgTocChapter != null) {
          ChapterLink chapterLink = new ChapterLink();
          chapterLink.setTitle(sgTocChapter.getName());
          chapterLink.setLink(sgTocChapter.getUrl());
          links[i] = chapterLink;
        }
      }

      // An empty chapter array returns null without touching the source record.
      if (links.length > 0) {
        Toc toc = buildToc(links);
        String currentBookId = this.bookId;
        String currentSourceUrl = this.sourceUrl;
        String currentMd = this.sogouMd;

        // Remember the sogou md of this book, creating or updating its source record
        if (currentMd != null) {
          // Looked up by book id and the source name "sogou"; an existing record is saved again
          // only when its md differs, so repeat loads of the same book do not rewrite it.
          SourceRecord record = SourceRecord.get(currentBookId, "sogou");
          if (record == null) {
            SourceRecord.create(currentBookId, "sogou", currentSourceUrl, currentMd);
          } else if (!currentMd.equals(record.getSogouMd())) {
            record.setSogouMd(currentMd);
            record.save();
          }
        }
        return toc;
      }
    }
    return null;
  }

  private Toc fetchLeidianToc() {
    Toc toc = null;
    LdTocRoot ldTocRoot;
    try {
      ldTocRoot = ApiClient.getApiService().getLdTocRoot(this.sourceUrl);
    } catch (Exception e) {
      e.printStackTrace();
      ldTocRoot = null;
    }
    // The chapter list must load first; otherwise the second request is never made.
    if ((ldTocRoot == null) || (ldTocRoot.getResult() == null)) {
      return null;
    }
    String tk;
    try {
      // The second request returns page text from which the tk is taken: the lowercase hex run
      // inside tk:'...'. Without a match the whole toc is dropped even though the chapter list
      // loaded.
      tk = ApiClient.getApiService().getLdTocPage(this.sourceUrl);
      Matcher matcher = Pattern.compile("tk:'([0-9a-f]+)'").matcher(tk);
      if (matcher.find()) {
        tk = matcher.group(1);
      } else {
        tk = null;
      }
    } catch (Exception e) {
      e.printStackTrace();
      tk = null;
    }
    if (tk != null) {
      LdTocResult[] results = ldTocRoot.getResult();
      ChapterLink[] links = new ChapterLink[results.length];
      for (int i = 0; i < results.length; i++) {
        LdTocResult ldTocResult = results[i];
        if (ldTocResult != null) {
          ChapterLink chapterLink = new ChapterLink();
          chapterLink.setTitle(ldTocResult.getTitle());
          chapterLink.setLink(ldTocResult.getSrc());
          // Every link carries the same tk, which getChapter sends back together with the caller's
          // chapter index in mode 8.
          chapterLink.setLeidianTk(tk);
          links[i] = chapterLink;
        }
      }
      if (links.length > 0) {
        toc = buildToc(links);
      }
    }
    return toc;
  }

  private Toc fetchEasouToc() {
    Toc toc = null;
    EsTocRoot esTocRoot;
    try {
      esTocRoot = ApiClient.getApiService().getEsTocRoot(this.sourceUrl);
    } catch (Exception e) {
      e.printStackTrace();
      esTocRoot = null;
    }
    if ((esTocRoot != null) && (esTocRoot.getItems() != null)) {
      EsTocItem[] items = esTocRoot.getItems();
      ChapterLink[] links = new ChapterLink[items.length];
      for (int i = 0; i < items.length; i++) {
        EsTocItem esTocItem = items[i];
        if (esTocItem != null) {
          ChapterLink chapterLink = new ChapterLink();
          chapterLink.setTitle(esTocItem.getChapter_name());
          chapterLink.setLink(esTocItem.getCurl());
          // The sort value is kept so fetchChapterSigned can send it along with the title and
          // link.
          chapterLink.setEasouIndex(esTocItem.getSort());
          links[i] = chapterLink;
        }
      }
      if (links.length > 0) {
        toc = buildToc(links);
      }
    }
    return toc;
  }

  public final ChapterRoot getChapter(ChapterLink link, int index) {
    // Fallbacks let a loader built without applySourceInfo or applyAltSource reuse the statically
    // stored values.
    if (this.host == null) {
      this.host = ReaderDefaults.host;
    }
    if (this.sourceUrl == null) {
      this.sourceUrl = ReaderDefaults.sourceUrl;
    }
    if (this.sogouMd == null) {
      this.sogouMd = ReaderDefaults.sogouMd;
    }

    ChapterRoot chapterRoot = null;
    switch (this.readMode) {
      case 6:
        // The link is cut at its first underscore: "123_x" gives "123", a link without an
        // underscore passes whole, and null stays null. That segment and 0 go to c.a, whose int is
        // the index passed to fetchChapterByIndex.
        String linkId = link.getLink();
        if (linkId == null) {
          linkId = null;
        } else {
          String[] parts = linkId.split("_");
          if (parts.length > 0) {
            linkId = parts[0];
          }
        }
        int chapterIndex = com.arcsoft.hpay100.b.c.a(linkId, 0);

        chapterRoot = fetchChapterByIndex(chapterIndex);
        break;
      case 3:
        chapterRoot = fetchChapterSigned(link.getEasouIndex(), link.getTitle(), link.getLink());
        break;
      case 7:
        // sogouMd is only present once a sogou toc was loaded, applyAltSource ran, or
        // ReaderDefaults holds one.
        chapterRoot = fetchChapterByPair(link.getLink(), this.sogouMd);
        break;
      case 8:
        // The position comes from the caller's index argument, not from the link.
        chapterRoot = fetchChapterWithTk(index, link.getLeidianTk());
        break;
      default:
        chapterRoot = fetchChapterByUrl(link.getLink());
        break;
    }
    // Retry through the plain chapter api, except for the third-party sources
    if (
        ((chapterRoot == null) || ((chapterRoot != null) && (chapterRoot.getChapter() != null) && (chapterRoot
                .getChapter().getBody() == null)))
        && (this.readMode != 6)
        && (this.readMode != 7)
        && (this.readMode != 8)
        && (this.readMode != 3)) {
      // A retry happens when nothing came back, or when a chapter came back without a body; a root
      // whose chapter is null is kept as it is. For the default modes this repeats the same
      // fetchChapterByUrl request.
      try {
        chapterRoot = fetchChapterByUrl(link.getLink());
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return chapterRoot;
  }

  private ChapterRoot fetchChapterByUrl(String link) {
    ChapterRoot chapterRoot = null;
    try {
      ApiService api = ApiClient.getApiService();
      // Both endpoints take the same link; the encrypted one is used whenever AnalyticsTracker
      // forces it.
      if (AnalyticsTracker.isChapterEncryptionForced()) {
        chapterRoot = api.getEncryptedChapterRoot(link);
      } else {
        chapterRoot = api.getChapterRoot(link);
      }
    } catch (Exception e) {
      e.printStackTrace();
      chapterRoot = null;
    }
    return chapterRoot;
  }

  private ChapterRoot fetchChapterByIndex(int id) {
    ChapterRoot chapterRoot;
    // Only IOException is caught here, so any other exception propagates out of getChapter.
    try {
      chapterRoot = ApiClient.getApiService().getSsChapter(this.sourceUrl, id);
    } catch (IOException e) {
      e.printStackTrace();
      chapterRoot = null;
    }
    return chapterRoot;
  }

  private ChapterRoot fetchChapterByPair(String link, String sogouMd) {
    ChapterRoot chapterRoot;
    try {
      chapterRoot = ApiClient.getApiService().getSgChapter(link, sogouMd);
    } catch (Exception e) {
      e.printStackTrace();
      chapterRoot = null;
    }
    return chapterRoot;
  }

  private ChapterRoot fetchChapterWithTk(int index, String tk) {
    ChapterRoot chapterRoot;
    try {
      chapterRoot = ApiClient.getApiService().getLdChapter(this.sourceUrl, index, tk);
    } catch (Exception e) {
      e.printStackTrace();
      chapterRoot = null;
    }
    return chapterRoot;
  }

  private ChapterRoot fetchChapterSigned(int index, String title, String link) {
    ChapterRoot chapterRoot;
    try {
      // The first two elements of c.t's result for sourceUrl become gid and nid. A null array, or
      // any exception such as one from a shorter array, yields null.
      String[] parts = com.arcsoft.hpay100.b.c.t(this.sourceUrl);
      if (parts != null) {
        ApiService apiService = ApiClient.getApiService();
        String gid = parts[0];
        String nid = parts[1];
        chapterRoot = apiService.getEsChapter(gid, nid, index, title, link);
        return chapterRoot;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    chapterRoot = null;
    return chapterRoot;
  }

  /**
   * A mode change affects both getToc and getChapter, including whether getChapter retries.
   */
  public final void setReadMode(int readMode) {
    this.readMode = readMode;
  }

  public final void setBookId(String bookId) {
    this.bookId = bookId;
  }

  public final void setTocId(String tocId) {
    this.tocId = tocId;
  }
}
