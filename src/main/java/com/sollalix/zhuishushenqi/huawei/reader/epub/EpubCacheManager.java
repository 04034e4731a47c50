/*
 * Holds, as one shared instance, the state of the epub book being opened: its ids, table of
 * contents, chapter array and chapter-key map. It also decides which chapter opens first. A caller
 * runs init, setContext and setCartoonPageCallback, then loadToc. loadToc reuses a cached toc or
 * asks PurchaseApi for one, prepareChapters then reads or fetches the keys, and buildChapterMap
 * picks the first chapter and reports it through ReadStateListener. Keys live in one of three
 * stores, chosen by the vip flag and then the user's VIP status, and saveBatchKeys and
 * loadChapterKeysFromCache make the same choice.
 */
package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;

import com.sdk.EpubReaderManager;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiService;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.model.Toc;
import com.sollalix.zhuishushenqi.huawei.purchase.PurchaseApi;
import com.sollalix.zhuishushenqi.huawei.ui.post.BookPostTabActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class EpubCacheManager {

	/**
	 * Created lazily by getInstance; after clearInstance the next getInstance starts with every
	 * field unset.
	 */
	private static EpubCacheManager instance;

	String bookId;
	String sourceId;
	Toc toc;

	/**
	 * Keys by 1-based chapter order: the key for chapters[i] sits under i + 1, which is how
	 * buildChapterMap and the toc dialog look it up.
	 */
	Map<Integer, String> chapterKeys;
	
	/**
	 * Filled in buildChapterMap, keyed by chapter id, or by the last link segment when the id is
	 * missing.
	 */
	private Map<String, ChapterLink> chapterMap;

	Context context;
	private String host;
	private String title;
	private String coverPath;
	boolean vip;

	private int readIndex;
	
	/**
	 * Null until buildChapterMap copies it from the toc; getChapterCount and getChapters allow for
	 * that.
	 */
	ChapterLink[] chapters;

	/**
	 * loadToc treats a cached toc with fewer chapters than this as stale.
	 */
	private int chapterCount;

	ReadStateListener cartoonPageCallback;
	ChapterLoadListener cartoonChapterListener;
	
	private int sourceType;
	
	private boolean monthlyActive = false;
	
	private ArrayList<String> cachedFileNames;
	
	private EpubCacheManager() {
	}

	public static EpubCacheManager getInstance() {
		if (instance == null)
			instance = new EpubCacheManager();

		return instance;
	}

	public static void clearInstance() {
		if (instance != null)
			instance = null;
	}
	
	/**
	 * Only stores values and starts the cover download; nothing is loaded until loadToc. The cover
	 * goes to rootDir + bookId + ".jpg", and only when both c.E on that path and c.g on coverPath
	 * are false.
	 */
	public final void init(String bookId, String title, String sourceId, boolean isVip, String coverPath, int sourceType, int readIndex, int chapterCount) {
		this.title = title;
		this.bookId = bookId;
		this.sourceId = sourceId;
		this.vip = isVip;
		this.coverPath = coverPath;
		this.sourceType = sourceType;
		this.chapterCount = chapterCount;
		this.readIndex = readIndex;
		com.arcsoft.hpay100.b.c.x(AppConstants.rootDir);
		com.arcsoft.hpay100.b.c.x(AppConstants.cacheRoot + "/ZhuiShuShenQiHuaWei/Chapter/Epub");
		
		final String coverFilePath = AppConstants.rootDir + bookId + ".jpg";
		if (!com.arcsoft.hpay100.b.c.E(coverFilePath) && !com.arcsoft.hpay100.b.c.g(this.coverPath)) {
			ActivityStack.getAsync(ApiService.coverBaseUrl + this.coverPath + "-coverl", new CoverDownloadCallback(this, coverFilePath));
		}
	}
	
	public final void setContext(Context context) {
		this.context = context;
	}
	
	/**
	 * A cached toc is reused only when it has at least chapterCount chapters. For example, a
	 * cached toc of 100 chapters with chapterCount 120 is fetched again, while chapterCount 100
	 * reuses it.
	 */
	public final void loadToc() {
		toc = (Toc) com.arcsoft.hpay100.b.c.d(bookId, sourceId, "toc");

		if (toc == null)
			fetchTocFromServer();
		else if (chapterCount > toc.getChapters().length)
			fetchTocFromServer();
		else
			prepareChapters();
	}

	/**
	 * With no stored keys (a null or empty map) it asks for free keys, passing whether a logged-in
	 * account with a token exists. Otherwise it goes straight to buildChapterMap.
	 */
	final void prepareChapters() {
		chapterKeys = loadChapterKeysFromCache();
		
		if (chapterKeys == null || (chapterKeys != null && chapterKeys.size() == 0)) {
			if (UserSession.getAccount() == null || UserSession.getAccount().getToken() == null)
				fetchChapters(false);
			else
				fetchChapters(true);
		}
        else
        	buildChapterMap();
	}

	// merges the keys of a batch purchase into the stored chapter keys
	final void saveBatchKeys(BatchPayResponse response) {
		// Picks the store in the same order as loadChapterKeysFromCache, so the merge reads from
		// and writes back to one store.
		List<BatchPayResponse.ChaptersBean> chapterBeans = response.getChapters();
		if (chapterBeans != null) {
			Map<Integer, String> keys;
			if (vip)
				keys = com.arcsoft.hpay100.b.c.L(bookId);
			else if (UserSession.isVipUser(MyApplication.getInstance()))
				keys = com.arcsoft.hpay100.b.c.M(bookId);
			else
				keys = com.arcsoft.hpay100.b.c.G(bookId);

			if (keys == null)
				keys = new HashMap<Integer, String>();

			for (int i = 0; i < chapterBeans.size(); i++) {
				// Stored keys win: a key is added only when c.g on it is false and its order is
				// absent, so a batch never overwrites an existing entry.
				if (!com.arcsoft.hpay100.b.c.g(chapterBeans.get(i).getKey()) && !keys.containsKey(chapterBeans.get(i).getOrder()))
					keys.put(chapterBeans.get(i).getOrder(), chapterBeans.get(i).getKey());
			}

			try {
				// The in-memory map is replaced before the write, so it holds the merged keys even
				// if saving throws.
				chapterKeys = keys;
				if (vip)
					com.arcsoft.hpay100.b.c.g(bookId, keys);
				else if (UserSession.isVipUser(MyApplication.getInstance()))
					com.arcsoft.hpay100.b.c.h(bookId, keys);
				else
					com.arcsoft.hpay100.b.c.c(bookId, keys);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Needs a logged-in account and a filled chapter array. It asks for the whole array starting
	 * at the first chapter's id; for example, 300 chapters sends the count "300".
	 */
	final void requestBatchKeys() {
		PurchaseApi.getInstance().batchBuy(UserSession.getAccount().getToken(), bookId, sourceId,
				chapters[0].getId(), "" + chapters.length, new BatchKeysCallback(this));
	}

	private void fetchTocFromServer() {
		PurchaseApi.getInstance().getToc(sourceId, new TocFetchCallback(this));
	}
	
	private void fetchChapters(final boolean hasToken) {
		PurchaseApi.getInstance().getFreeKey(bookId, new ChapterKeysCallback(this, hasToken));
	}

	/**
	 * Needs toc to be set. cartoonPageCallback must also be set, because a chapter that is already
	 * cached is reported to it at once.
	 */
	final void buildChapterMap() {
		host = toc.getHost();
		
		chapters = toc.getChapters();
		
		// The capacity of length / 0.7 keeps the map under the default load factor; for example,
		// 70 chapters gives 100 slots.
		chapterMap = new HashMap<String, ChapterLink>((int) (chapters.length / 0.7));

		for (ChapterLink chapter : chapters) {
			String id = null;
			
			try {
				id = chapter.getId();
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// A chapter with no usable id is keyed by the last segment of its link; for example,
			// ".../chapters/123" gives "123".
			if (com.arcsoft.hpay100.b.c.g(id) && chapter != null && chapter.getLink() != null) {
				String link = chapter.getLink();
				String[] name = link.split("/");
				id = name[name.length - 1];
			}
			
			chapterMap.put(id, chapter);
		}

		Map<Integer, String> keys = getChapterKeys();

		// Resumes at readIndex only when its key (order readIndex + 1) is known; for example,
		// readIndex 4 needs key 5. Otherwise the book opens at chapter 0, and either chapter is
		// downloaded unless its file is already cached.
		if (keys.containsKey(readIndex + 1)) {
			if (!isChapterCached(readIndex))
				PurchaseApi.getInstance().downloadChapter(bookId, sourceId,
						chapters[readIndex].getLink(), new ReadChapterCallback(this));
			else
				cartoonPageCallback.onReadChapterReady();
		} else {
			if (!isChapterCached(0))
				PurchaseApi.getInstance().downloadChapter(bookId, sourceId,
						chapters[0].getLink(), new FirstChapterCallback(this));
			else
				cartoonPageCallback.onFirstChapterReady();
		}
	}

	/**
	 * A chapter is cached when the encoded link plus ".epub" appears in the directory listing. Any
	 * exception, such as an index outside the array or an unset array, yields false.
	 */
	private boolean isChapterCached(int chapterId) {
		try {
			ChapterLink chapter = chapters[chapterId];
	        String key = UserSession.encode(chapter.getLink());
	        
	        String chapterFileName = key + ".epub";
	        List<String> chapterNames = listCachedFileNames();
			
			for (int i = 0; i < chapterNames.size(); i++) {
				if (chapterFileName.equals(chapterNames.get(i)))
					return true;
			}
		} catch (Exception e) {
		}
		
		return false;
	}

	/**
	 * Lists this book's and source's chapter directory under cacheRoot and replaces
	 * cachedFileNames with the result on every call.
	 */
	public final ArrayList<String> listCachedFileNames() {	
		String path = "/ZhuiShuShenQiHuaWei/Chapter/Epub" + File.separator + bookId + File.separator + sourceId;
		cachedFileNames = com.arcsoft.hpay100.b.c.g(new File(AppConstants.cacheRoot, path));
		return cachedFileNames;
	}
	
	private EpubReaderManager.Book2 progress = null;

	public final void setProgress(EpubReaderManager.Book2 progress2) {
		this.progress = progress2;
	}
	
	/**
	 * setProgress must run first; with no progress set, this throws.
	 */
	public final int getCurrentIndex() {
		return progress.index;
	}
	
	/**
	 * Labels the report "正版源" (genuine source) only for the one literal id checked here. Any other
	 * id is sent as "其他源" with the toc host appended, e.g. "abc(host)". Like getCurrentIndex, it
	 * needs setProgress first.
	 */
	public final void reportSource(String url) {
		String sId = com.arcsoft.hpay100.b.c.e(sourceType);
		String n = "正版源";
		if (!"zhuishuvip".equals(sId)) {
			n = "其他源";
			sId = sId + "(" + host + ")";
		}
		PurchaseApi.getInstance().reportError(context, bookId, sId, progress.index +"", url, n);
	}

	/**
	 * Active only when the stored monthly flag is true, isVipUser is true and the stored time,
	 * taken as seconds, is later than now. For example, stored 2000 and now 1500 gives -500, which
	 * is active; now 2500 gives 500, which is not.
	 */
	public final boolean updateMonthlyStatus(boolean isVipUser) {
		boolean vipUser = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "user_account_monthly", false);
		long time = com.arcsoft.hpay100.b.c.a(MyApplication.getInstance(), "user_account_monthly_time", 0L);
		time = System.currentTimeMillis() / 1000 - time;
		if (vipUser && time < 0 && isVipUser) {
			this.monthlyActive = true;
			return this.monthlyActive;
		} else {
			this.monthlyActive = false;
			return this.monthlyActive;
		}
	}
	
	public final int getChapterCount() {
		//avoid NPE
		return (chapters != null) ? chapters.length : 0; 
	}

	public final ChapterLink[] getChapters() {
    	return (chapters != null) ? chapters.clone() : null;
    }

	/**
	 * The store is read only when no map is held; a map set earlier, even an empty one, is
	 * returned as it is.
	 */
	public final Map<Integer, String> getChapterKeys() {
		if (chapterKeys == null)
			chapterKeys = loadChapterKeysFromCache();
		return chapterKeys;
	}
	
	/**
	 * Never reads the store. With no map it installs an empty one, which getChapterKeys then
	 * returns until reloadChapterKeys or prepareChapters replaces it.
	 */
	public final Map<Integer, String> getChapterKeysOrEmpty() {
		if (chapterKeys == null) {
			chapterKeys = new HashMap<Integer, String>();
		}
		return chapterKeys;
	}
	
	public final void reloadChapterKeys() {
		chapterKeys = loadChapterKeysFromCache();
	}
	
	/**
	 * Needs a logged-in account, and passes the vip flag as the monthly argument.
	 */
	public final void refreshChapterKeys() {
    	PurchaseApi.getInstance().getBoughtKey(UserSession.getAccount().getToken(),
        		bookId, isMonthly(), new DownloadChapter(this));
    }

    final HashMap<Integer, String> loadChapterKeysFromCache() {
		return vip ? com.arcsoft.hpay100.b.c.L(bookId) :
			UserSession.isVipUser(MyApplication.getInstance()) ?
					com.arcsoft.hpay100.b.c.M(bookId) : com.arcsoft.hpay100.b.c.G(bookId);
	}
	
	public final boolean isMonthly() {
		return vip;
	}
	
	/**
	 * The index i points into the chapter array, which buildChapterMap must have filled.
	 */
	public final void loadChapterContent(int i, final TaskListener taskListener) {
		PurchaseApi.getInstance().downloadChapter(bookId, sourceId, chapters[i].getLink(), new ChapterContentCallback(this, taskListener));
	}
	
	public final void openBookPost() {
		Intent intent = BookPostTabActivity.buildIntent(context, bookId, title);
		context.startActivity(intent);
	}

	public final String getBookId() {
		return bookId;
	}

	public final String getTitle() {
		return title;
	}
	
	/**
	 * Returns the shared array itself, unlike getChapters, which hands out a copy.
	 */
	public final ChapterLink[] getRawChapters() {
		return chapters;
	}
	
	public final boolean isOnShelf() {
		return BookReadRecord.getOnShelf(bookId) != null;
	}
	
	/**
	 * Takes the title and cover from the read record, then from the app's book info only when it
	 * is this book, and otherwise leaves them empty. context is cast to Activity, so it must be
	 * one.
	 */
	public final void shareBook(final int source) {
		String title = "";
		String cover = "";
		BookReadRecord record = BookReadRecord.get(bookId);
		if (record != null) {
			title = record.getTitle();
			cover = record.getFullCover();
		} else {
			BookInfo info = MyApplication.getInstance().getBookInfo();
			if (info != null && info.getId() != null && info.getId().equals(bookId)) {
				title = info.getTitle();
				cover = info.getFullCover();
			}
		}
		
		final String link = "http://m.bookshare.example/books/" + bookId + "?shareFrom=app";
		
		ShareUtil.share((Activity) context, title, "这本书写的很好，你怎么看？", link, cover, source, new ShareCallback(this, source));
	}
	
	public final void setCartoonPageCallback(ReadStateListener cartoonPageCallback) {
		this.cartoonPageCallback = cartoonPageCallback;
	}
	
	public final void setCartoonChapterListener(ChapterLoadListener cartoonChapterListener) {
		this.cartoonChapterListener = cartoonChapterListener;
	}
	
	/**
	 * Saves progress only when the app's current book info is this book; otherwise the call does
	 * nothing.
	 */
	public final void recordReadProgress(int i, int j, int index, int offset) {
		BookInfo info = MyApplication.getInstance().getBookInfo();
		if (info != null && info.getId() != null && info.getId().equals(bookId)) {
			BookReadRecord.create(info, sourceId, host, title, i, j, index, offset, sourceType);
		}
	}

	/** Hears how opening the book's first chapter went. */
	public interface ReadStateListener {
		/** The chapter where reading stopped is there to read. */
		void onReadChapterReady();

		/** That chapter has no key: the book opens at its first chapter, which is there. */
		void onFirstChapterReady();

		/** The toc or the chapter could not be had. */
		void onFailed();
	}

	/** Hears whether the keys of the chapters bought came. */
	public interface ChapterLoadListener {
		void onLoaded();

		void onLoadFailed();
	}
}
