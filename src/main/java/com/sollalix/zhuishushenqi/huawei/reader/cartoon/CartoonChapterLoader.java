/*
 * Process-wide singleton that drives reading of one comic book. setup stores the book, source and
 * positions, and load gets the table of contents from c.c or from the network. The chain then runs
 * prepareChapter, an optional server fetch of bought-chapter keys, and loadCurrentChapter, which
 * reports through ReadStateListener whether the chapter is ready, needs VIP access or failed. The
 * package's callbacks write into its package-private fields and call back into it, so they all act
 * on the one shared instance. Chapter keys live per book in one of three stores, chosen by
 * isMonthly() and isVipUser().
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.Activity;
import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.WindowManager;

import com.arcsoft.hpay100.b.c;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.download2.ChapterResourceLoader;
import com.sollalix.zhuishushenqi.huawei.download2.PurchaseApi;
import com.sollalix.zhuishushenqi.huawei.purchase2.FreeBuyManager;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.CartoonPath;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.model.cartoon.CartoonImages;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CartoonChapterLoader {

    /**
     * Created lazily by getInstance and dropped by clearInstance; setup must run before load,
     * since every fetch uses bookId and sourceId.
     */
    private static CartoonChapterLoader instance;
    Context context;
    String bookId;
    String sourceId;
    /**
     * Zero-based position in chapters of the chapter being read; keys are stored under the
     * one-based order, so index 4 looks up key 5.
     */
    int currentChapterIndex;
    Toc toc;
    /**
     * Start index from setup, used only by load to decide whether the stored table of contents is
     * long enough.
     */
    private int chapterIndex;
    private int sourceType;

    /**
     * Last answer of isMonthly(), overwritten on every call.
     */
    private boolean monthlyActive = false;
    private boolean isMonthlyAccount;
    /**
     * Set only by buildChapterMap from a table of contents, and null until one has been mapped.
     */
    ChapterLink[] chapters;
    /**
     * Chapter id to chapter; a chapter whose id c.g rejects is keyed by the last path segment of
     * its link instead.
     */
    private Map<String, ChapterLink> chaptersById;
    private ArrayList<String> cachedImageNames;
    private List<String> cachedFileNames;
    // 章节序号到已购章节密钥的映射
    Map<Integer, String> keysByOrder;
    private String cacheFolder;
    /**
     * Must be set before load, because the load, picture and TOC callbacks call it without a null
     * check.
     */
    ReadStateListener readStateListener;
    /**
     * Optional; ChapterKeysCallback checks it for null before each use.
     */
    ChapterLoadListener loadListener;

    private CartoonChapterLoader() {
    }

    /**
     * Synchronized, so concurrent first calls build only one instance.
     */
    public static synchronized CartoonChapterLoader getInstance() {
        if (instance == null)
            instance = new CartoonChapterLoader();
        return instance;
    }

    public static void clearInstance() {
        if (instance != null)
            instance = null;
    }

    public final void setup(Context context, String bookId, String sourceId, boolean isMonthlyAccount, int sourceType,
                            int startChapterIndex, int currentChapterIndex, String cacheFolder) {
        this.bookId = bookId;
        this.sourceId = sourceId;
        this.context = context;
        this.isMonthlyAccount = isMonthlyAccount;
        this.sourceType = sourceType;
        this.chapterIndex = startChapterIndex;
        this.currentChapterIndex = currentChapterIndex;
        this.cacheFolder = cacheFolder;
    }

    /**
     * Uses the TOC from c.c when present and long enough; otherwise fetchToc, whose TocCallback
     * stores the new TOC and then calls prepareChapter itself.
     */
    public final void load() {
        toc = loadToc();
        if (toc == null) {
            fetchToc();
        } else if (chapterIndex > toc.getChapters().length) {
            fetchToc();
        } else
            prepareChapter();
    }

    /**
     * Owned chapters (key at order currentChapterIndex + 1) and non-VIP chapters get their
     * pictures fetched unless already cached, in which case onReady is sent at once; an unowned
     * VIP chapter gets onVipRequired. Owned chapters use ImagesLoadCallback, which sends onReady
     * even on a null result, while free ones use ImagesSaveAdvanceCallback, which stays silent on
     * null.
     */
    final void loadCurrentChapter() {
        toc.getHost();
        // Rebuilds chapters from toc on every call so the index lookups below match the current
        // TOC; toc must be non-null here.
        buildChapterMap(toc.getChapters());
        if (getChapterKeys().containsKey(currentChapterIndex + 1)) {
            if (!isChapterCached(currentChapterIndex))
                ChapterResourceLoader.getInstance()
                        .fetchPictures(chapters[currentChapterIndex].getLink(), new ImagesLoadCallback(this));
            else
                readStateListener.onReady();
        } else if (chapters[currentChapterIndex].isVip()) {
            readStateListener.onVipRequired();
        } else {
            if (!isChapterCached(currentChapterIndex))
                ChapterResourceLoader.getInstance().fetchPictures(chapters[currentChapterIndex].getLink(),
                        new ImagesSaveAdvanceCallback(this));
            else
                readStateListener.onReady();
        }
    }

    private void fetchToc() {
        ChapterResourceLoader.getInstance().fetchToc(sourceId, new TocCallback(this));
    }

    /**
     * Loads the local keys first. For a signed-in user with a token it then asks the server, and
     * ChapterKeysCallback(load = true) calls loadCurrentChapter; without a token the local keys
     * alone decide.
     */
    final void prepareChapter() {
        keysByOrder = readChapterKeys();
        if (UserSession.getUser() != null && UserSession.getUser().getToken() != null) {
            fetchChapterKeys(true);
        } else {
            loadCurrentChapter();
        }
    }

    /**
     * Picks the store by account state: c.J when isMonthly(), else c.M for a VIP user, else c.H. A
     * null from any of them becomes an empty map, so callers never get null.
     */
    final HashMap<Integer, String> readChapterKeys() {
        HashMap<Integer, String> map;
        if (isMonthly()) {
            map = c.J(bookId);
        } else if (UserSession.isVipUser(MyApplication.getInstance())) {
            map = c.M(bookId);
        } else {
            map = c.H(bookId);
        }
        if (map == null)
            map = new HashMap<>();
        return map;
    }

    public final Map<Integer, String> refreshChapterKeys() {
        keysByOrder = readChapterKeys();
        return keysByOrder;
    }

    public final List<String> getCachedFileNames() {
        cachedFileNames = c.w(bookId);
        if (cachedFileNames == null)
            cachedFileNames = c.w(bookId);
        return cachedFileNames;
    }

    /**
     * Builds the path as CartoonPath.cartoonDirectory + bookId + separator + chapterId and hands
     * the File to c.f.
     */
    public final List<String> listCachedImages(String chapterId) {
        String bookId = this.bookId;
        File file = new File(CartoonPath.cartoonDirectory + bookId + File.separator + chapterId);
        return c.f(file);
    }

    /**
     * Needs a signed-in user, since getToken is called on UserSession.getUser() without a check;
     * prepareChapter checks this before calling. load becomes ChapterKeysCallback's loadAfter.
     */
    public final void fetchChapterKeys(boolean load) {
        PurchaseApi instance = PurchaseApi.getInstance();
        String bookId = this.bookId;
        String token = UserSession.getUser().getToken();
        boolean monthly = isMonthly();
        UserSession.isVipUser(MyApplication.getInstance());
        instance.fetchBoughtChapterKeys(bookId, token, monthly, new ChapterKeysCallback(this, load));
    }

    /**
     * Reads the TOC under the name "toc", the same name TocCallback passes to c.a when it saves a
     * fetched one.
     */
    private Toc loadToc() {
        return (Toc) c.c(bookId, sourceId, "toc");
    }

    public final CartoonImages loadImages(String chapterId) {
        return (CartoonImages) c.c(bookId, sourceId, chapterId);
    }

    private void buildChapterMap(ChapterLink[] chapterList) {
        this.chapters = chapterList;
        // Initial capacity is the chapter count divided by 0.7, so 70 chapters gives 100, which
        // holds all 70 without growing at the default load factor.
        this.chaptersById = new HashMap<>((int) (chapterList.length / 0.7d));
        for (ChapterLink chapterLink : chapterList) {
            String key = null;
            // A failing getId, including on a null entry, is printed and leaves key null.
            try {
                key = chapterLink.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Falls back to the last segment of the link, so a link ending in "/abc" gives "abc".
            if (com.arcsoft.hpay100.b.c.g(key) && chapterLink != null && chapterLink.getLink() != null) {
                String[] parts = chapterLink.getLink().split("/");
                key = parts[parts.length - 1];
            }
            this.chaptersById.put(key, chapterLink);
        }
    }

    /**
     * Fetches one chapter's pictures outside the current-chapter flow, mapping chapters from toc
     * on first use. A missing chapter or any exception, such as an index out of range or a null
     * toc, reaches the caller as callback.onStart(null) instead of being thrown.
     */
    public final void loadChapterImages(int index, TaskListener callback) {
        try {
            if (chapters == null) {
                buildChapterMap(toc.getChapters());
            }
            if (chapters != null && chapters[index] != null) {
                ChapterResourceLoader.getInstance().fetchPictures(chapters[index].getLink(),
                        new CachingImagesCallback(this, callback, index));
            } else {
                callback.onStart(null);
            }
        } catch (Exception e) {
            callback.onStart(null);
        }
    }

    /**
     * True only when the name derived from the chapter's link is among the names from
     * getCachedImageNames. Any exception, such as a null chapters array or a bad index, counts as
     * not cached, which leads to a fetch.
     */
    private boolean isChapterCached(int chapterIndex) {
        boolean result = false;
        try {
            String suffix = android.support.v7.app.e.a_2.a(getChapters()[chapterIndex].getLink());
            ArrayList<String> all = getCachedImageNames();
            for (int j = 0; j < all.size(); j++) {
                if (suffix.equals(all.get(j)))
                    return true;
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * Lazily loads the TOC from c.c and maps it; still returns null when no TOC is stored.
     */
    public final ChapterLink[] getChapters() {
        if (chapters == null) {
            if (toc == null) {
                toc = loadToc();
            }
            if (toc != null) {
                buildChapterMap(toc.getChapters());
            }
        }
        return chapters;
    }

    public final ArrayList<String> getCachedImageNames() {
        cachedImageNames = c.k(bookId, sourceId);
        return cachedImageNames;
    }

    /**
     * An empty map is treated like a missing one and reread, so a book with no keys rereads the
     * store on every call.
     */
    public final Map<Integer, String> getChapterKeys() {
        if (keysByOrder == null || keysByOrder.size() == 0)
            keysByOrder = readChapterKeys();
        return keysByOrder;
    }

    /**
     * Monthly access needs the stored monthly flag, an expiry time still in the future, and
     * isMonthlyAccount from setup.
     */
    public final boolean isMonthly() {
        boolean monthly = c.a(MyApplication.getInstance(), "user_account_monthly", false);
        long expire = c.a(MyApplication.getInstance(), "user_account_monthly_time", 0L);
        // Now minus expiry must be negative: with expiry 1000 and now 999 the result is -1, which
        // counts as active, while now 1000 gives 0, which does not.
        if (monthly && System.currentTimeMillis() / 1000L - expire < 0L) {
            monthly = true;
        } else {
            monthly = false;
        }
        if (monthly && isMonthlyAccount) {
            monthlyActive = true;
            return monthlyActive;
        }
        monthlyActive = false;
        return monthlyActive;
    }

    /**
     * The array clone is shallow, so callers may reorder it without touching chapters, but they
     * share the ChapterLink objects.
     */
    public final ChapterLink[] copyChapters() {
        return (chapters != null) ? chapters.clone() : null;
    }

    public final String getCacheFolder() {
        return cacheFolder;
    }

    /**
     * PurchaseChapterCallback handles the result, the balance updates and key storage, then calls
     * the given callback.
     */
    public final void purchaseChapter(String order, String key, String currency, TaskListener callback) {
        PurchaseApi.getInstance().buyChapter(bookId, order, key, currency, new PurchaseChapterCallback(this, callback));
    }

    /**
     * The literal "1" is passed as is to freeBuyChapters; BatchPayCallback3 records the outcome.
     */
    public final void batchPayChapters(String key, String order, TaskListener callback) {
        FreeBuyManager.getInstance().freeBuyChapters(bookId, sourceId, order, key, "1",
                new BatchPayCallback3(this, callback));
    }

    /**
     * True only when a user is signed in, this book's auto-buy flag is set, coins plus vouchers
     * cover the price and order index + 1 has no key yet; 30 coins and 20 vouchers cover a price
     * of 45.
     */
    public final boolean canAutoBuy(int index, int corn) {
        boolean can = false;
        if (UserSession.getUser() == null) {
            can = false;
        } else {
            c.a(MyApplication.getInstance(), "auto_buy_chapter" + bookId, false);
            can = c.a(MyApplication.getInstance(), "auto_buy_chapter" + bookId, false);
        }
        return ((can && c.a(MyApplication.getInstance(), "user_corn_balance", 0) + c.a(MyApplication.getInstance(), "user_voucher_balance", 0) >= corn) && !getChapterKeys().containsKey(Integer.valueOf(index + 1)));
    }

    /**
     * Strips one trailing slash, then returns what follows the last slash: "a/b/c/" gives "c", and
     * a string with no slash comes back whole because lastIndexOf gives -1. An empty string makes
     * the first substring throw.
     */
    public static String lastPathSegment(String url) {
        String resultUrl;
        String lastChar = url.substring(url.length() - 1, url.length());
        if (lastChar.equals("/")) {
            resultUrl = url.substring(0, url.length() - 1);
        } else {
            resultUrl = url;
        }
        return resultUrl.substring(resultUrl.lastIndexOf("/") + 1, resultUrl.length());
    }

    /**
     * Title and cover come from the book's read record, else from the current book info only when
     * its id matches bookId, else stay empty; context must be an Activity for the cast below.
     */
    public final void showShareDialog(int platform) {
        String bookName = "";
        String cover = "";
        BookReadRecord record = BookReadRecord.get(bookId);
        if (record != null) {
            bookName = record.getTitle();
            cover = record.getFullCover();
        } else {
            BookInfo info = MyApplication.getInstance().getCurrentBookInfo();
            if (info != null && info.getId() != null && info.getId().equals(bookId)) {
                bookName = info.getTitle();
                cover = info.getFullCover();
            }
        }
        ShareUtil.share((Activity) context, bookName, "这本书写的很好，你怎么看？", "", cover, platform,
                new SharePlatformListener(this, platform));
    }

    /**
     * Merges every returned key into the stored map, never overwriting an order that already has a
     * key and skipping keys c.g rejects. It then writes the map back through c.e, c.h or c.b,
     * chosen like readChapterKeys. Null input does nothing, a write failure is only printed, and
     * keysByOrder is not refreshed here.
     */
    public final void saveBatchChapters(List<BatchPayResponse.ChaptersBean> chapters) {
        if (chapters != null) {
            Map<Integer, String> map;
            if (isMonthly()) {
                map = c.J(bookId);
            } else if (UserSession.isVipUser(MyApplication.getInstance())) {
                map = c.M(bookId);
            } else {
                map = c.H(bookId);
            }
            if (map == null)
                map = new HashMap<>();
            for (int i = 0; i < chapters.size(); i++) {
                if (!com.arcsoft.hpay100.b.c.g(((BatchPayResponse.ChaptersBean) chapters.get(i)).getKey()) && !map.containsKey(
                        Integer.valueOf(((BatchPayResponse.ChaptersBean) chapters.get(i)).getOrder())))
                    map.put(Integer.valueOf(((BatchPayResponse.ChaptersBean) chapters.get(i)).getOrder()),
                            ((BatchPayResponse.ChaptersBean) chapters.get(i)).getKey());
            }
            try {
                if (isMonthly()) {
                    c.e(bookId, map);
                } else if (UserSession.isVipUser(MyApplication.getInstance())) {
                    c.h(bookId, map);
                } else {
                    c.b(bookId, map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void setScreenBrightness(Activity activity, int bright) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Maps a 0 to 255 level onto the 0 to 1 range the window takes, so 128 gives about 0.502.
        float b = bright / 255.0F;
        params.screenBrightness = b;
        activity.getWindow().setAttributes(params);
    }

    public static void setFullScreen(Activity activity, boolean isFullScreen) {
        if (isFullScreen) {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            // -1025 is the bitwise complement of 1024, the value of FLAG_FULLSCREEN, so this
            // clears just that bit.
            attr.flags &= -1025;
            activity.getWindow().setAttributes(attr);
            activity.getWindow().setAttributes(attr);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attr = activity.getWindow().getAttributes();
            attr.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            activity.getWindow().setAttributes(attr);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR);
        }
    }

    /**
     * Writes a record only when the app's current book info is this book; otherwise nothing is
     * written.
     */
    public final void saveReadRecord(int chapter, int page) {
        BookInfo info = MyApplication.getInstance().getCurrentBookInfo();
        if (info != null && info.getId() != null && info.getId().equals(bookId)) {
            BookReadRecord.create(info, sourceId, chapter, page, sourceType);
        }
    }

    public final boolean isOnShelf() {
        BookReadRecord record = BookReadRecord.getOnShelf(bookId);
        return record != null;
    }

    public final void setReadStateListener(ReadStateListener listener) {
        this.readStateListener = listener;
    }

    public final void setLoadListener(ChapterLoadListener chapterLoadListener) {
        this.loadListener = chapterLoadListener;
    }

    /**
     * Outcomes of loadCurrentChapter and of the TOC and picture callbacks.
     */
    public interface ReadStateListener {

        void onReady();

        void onVipRequired();

        void onFailed();
    }

    /**
     * Outcomes of the server key fetch in ChapterKeysCallback.
     */
    public interface ChapterLoadListener {

        void onLoaded();

        void onLoadFailed();
    }
}
