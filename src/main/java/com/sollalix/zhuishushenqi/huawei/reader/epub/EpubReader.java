package com.sollalix.zhuishushenqi.huawei.reader.epub;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.EpubReaderException;
import com.sdk.EpubReaderManager;
import com.sdk.PageNavigator;
import com.sdk.ReaderConfig;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.callback.TaskListener;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.LinkedList;

/**
 * Reads an epub book bought online: its toc and chapter keys come through EpubCacheManager, each
 * chapter is an epub file of its own, downloaded once and read in the epub reader (CoreReaderActivity)
 * with its key. A chapter without a key does not open. It puts the book's menu in the reader's
 * menu layer: back, toc, night, font size, page mode and reporting an error.
 */
public final class EpubReader implements EpubReaderManager.ReaderListener, EpubCacheManager.ReadStateListener,
		EpubCacheManager.ChapterLoadListener, View.OnClickListener {
	static final String CIPHER_MODE = "AES/ECB/PKCS5Padding";

	/** The chapter read. */
	static final class PageState {
		int page;
	}

	final PageState pageState = new PageState();
	private final Activity launcher;
	private final BookReadRecord record;
	private Activity readerActivity;
	private View menuView;
	/** The chapter whose key is asked for among the bought ones. */
	private int waitingKeys = -1;

	private EpubReader(Activity launcher, BookReadRecord record) {
		this.launcher = launcher;
		this.record = record;
	}

	/** Opens the book where reading stopped, once its toc and keys are there. */
	public static void open(Activity activity, BookReadRecord record) {
		EpubReader reader = new EpubReader(activity, record);
		BookInfo info = new BookInfo();
		info.setId(record.getBookId());
		info.setTitle(record.getTitle());
		info.setAuthor(record.getAuthor());
		info.setCover(record.getCover());
		info.setChaptersCount(record.getChaptersCount());
		MyApplication.getInstance().setBookInfo(info);
		ReaderThemeManager.getInstance().clearInstance();
		EpubCacheManager.clearInstance();
		EpubCacheManager manager = EpubCacheManager.getInstance();
		boolean monthly = record.isAllowMonthly() && manager.updateMonthlyStatus(UserSession.isVipUser(activity));
		manager.init(record.getBookId(), record.getTitle(), record.getTocId() != null ? record.getTocId() : record.getBookId(), monthly,
				record.getCover(), 9, record.getChapterIndex(), record.getChaptersCount());
		manager.setContext(activity);
		manager.setCartoonPageCallback(reader);
		manager.loadToc();
	}

	private Activity context() {
		return readerActivity != null ? readerActivity : launcher;
	}

	private void toast(final int message) {
		context().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	// ---- opening the book ----

	@Override
	public void onReadChapterReady() {
		openChapter(record.getChapterIndex(), record.getSpineIndex(), record.getPosition());
	}

	@Override
	public void onFirstChapterReady() {
		openChapter(0, 0, 0);
	}

	@Override
	public void onFailed() {
		toast(R.string.reader_load_failed);
	}

	private void openChapter(final int index, final int spine, final int position) {
		launcher.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				pageState.page = index;
				PageNavigator.getInstance().enabled = true;
				EpubReaderManager.getInstance().open(launcher, chapter(index, spine, position),
						ReaderThemeManager.getInstance().getReaderManager(), EpubReader.this);
			}
		});
	}

	/** The chapter's file as the reader's book, with the chapter's key. */
	private EpubReaderManager.Book2 chapter(int index, int spine, int position) {
		EpubCacheManager manager = EpubCacheManager.getInstance();
		EpubReaderManager.Book2 book = new EpubReaderManager.Book2(record.getTitle(), PageLoader.chapterFile(manager, index).getName());
		book.filePath = PageLoader.chapterFile(manager, index).getPath();
		book.index = index;
		book.chapterCount = manager.getChapterCount();
		book.title = record.getTitle();
		book.author = record.getAuthor();
		book.coverPath = AppConstants.rootDir + record.getBookId() + ".jpg";
		book.cipherKey = manager.getChapterKeysOrEmpty().get(index + 1);
		book.cipherMode = CIPHER_MODE;
		book.layoutMode = spine;
		book.progress = position;
		manager.setProgress(book);
		return book;
	}

	// ---- moving between chapters ----

	/** Opens the chapter from its start (the toc); one without a key stays shut. */
	public final void gotoChapter(int position) {
		PageNavigator.getInstance().enabled = true;
		loadChapter(position);
	}

	/** A chapter without a kept key may have been bought since: a signed-in user's bought keys are asked for once. */
	private void loadChapter(int index) {
		EpubCacheManager manager = EpubCacheManager.getInstance();
		if (!manager.getChapterKeysOrEmpty().containsKey(index + 1)) {
			if (UserSession.getAccount() != null && UserSession.getAccount().getToken() != null && waitingKeys != index) {
				waitingKeys = index;
				manager.setCartoonChapterListener(this);
				manager.refreshChapterKeys();
				return;
			}
			waitingKeys = -1;
			PageNavigator.getInstance().enabled = true;
			toast(R.string.epub_chapter_locked);
			return;
		}
		waitingKeys = -1;
		pageState.page = index;
		PageLoader.getInstance().load(index, new EpubPageLoadListener(this), new TaskListener() {
			@Override
			public void onStart(Object error) {
				PageNavigator.getInstance().enabled = true;
				toast(R.string.reader_load_failed);
			}
		});
	}

	@Override
	public void onLoaded() {
		context().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				loadChapter(waitingKeys);
			}
		});
	}

	@Override
	public void onLoadFailed() {
		onLoaded();
	}

	/** Shows the chapter, now on the device: from its start, or from its end when the reader went back to it. */
	static void loadPage(EpubReader reader, int page, boolean reload) {
		EpubReaderManager.Book2 book = reader.chapter(page, PageNavigator.getInstance().enabled ? 0 : Integer.MAX_VALUE, 0);
		EpubReaderManager.getInstance().setCurrentBook(book);
		PageNavigator.getInstance().showPage(book);
	}

	final void close() {
		if (readerActivity != null) {
			readerActivity.finish();
		}
	}

	// ---- the reader's listener ----

	@Override
	public void onOpen(Context context) {
		readerActivity = (Activity) context;
		EpubCacheManager.getInstance().setContext(context);
		ReaderThemeManager.getInstance().setContext(context);
	}

	@Override
	public void onAttach(Context context, RelativeLayout layout) {
		menuView = LayoutInflater.from(context).inflate(R.layout.epub_reader_menu, layout, false);
		layout.addView(menuView);
		((TextView) menuView.findViewById(R.id.epub_menu_title)).setText(record.getTitle());
		for (int id : new int[] {R.id.epub_menu_back, R.id.epub_menu_toc, R.id.epub_menu_night, R.id.epub_menu_font_smaller,
				R.id.epub_menu_font_bigger, R.id.epub_menu_page_mode, R.id.epub_menu_report}) {
			menuView.findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onDetach(Context context, RelativeLayout layout) {
		layout.removeAllViews();
		readerActivity = null;
		EpubCacheManager.getInstance().setContext(launcher);
		ReaderThemeManager.getInstance().setContext(launcher);
	}

	/** A chapter that cannot be read closes the reader. */
	@Override
	public void onStatus(EpubReaderManager.Status status, EpubReaderException exception) {
		if (status == EpubReaderManager.Status.Fail) {
			toast(R.string.reader_load_failed);
			new EpubReaderCloseListener(this).onResult(exception);
		}
	}

	/** The reader went past the chapter's end (or start): the next (or previous) chapter opens. */
	@Override
	public void onPageChanged(int index) {
		if (index < 0) {
			return;
		}
		if (index >= EpubCacheManager.getInstance().getChapterCount()) {
			PageNavigator.getInstance().enabled = true;
			toast(R.string.reader_book_end);
			return;
		}
		loadChapter(index);
	}

	/** Where reading stands is kept with the book's record. */
	@Override
	public void onBookChanged(EpubReaderManager.Book2 book) {
		EpubCacheManager.getInstance().setProgress(book);
		EpubCacheManager.getInstance().recordReadProgress(book.index, book.layoutMode, book.pageIndex, book.progress);
	}

	// ---- the menu ----

	@Override
	public void onClick(View v) {
		ReaderConfig config = ReaderThemeManager.getInstance().getReaderManager();
		int id = v.getId();
		if (id == R.id.epub_menu_back) {
			close();
		} else if (id == R.id.epub_menu_toc) {
			EpubCacheManager manager = EpubCacheManager.getInstance();
			EpubReaderTocDialog toc = EpubReaderTocDialog.newInstance(manager.isMonthly());
			toc.setBookData(manager, new LinkedList<String>(manager.listCachedFileNames()));
			toc.setItemClickListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					gotoChapter(which);
				}
			});
			toc.show(readerActivity.getFragmentManager(), "EpubReaderTocDialog");
		} else if (id == R.id.epub_menu_night) {
			ReaderThemeManager.getInstance().toggleTheme();
		} else if (id == R.id.epub_menu_font_smaller || id == R.id.epub_menu_font_bigger) {
			int size = com.arcsoft.hpay100.b.c.a(readerActivity, "epub_text_size", 16) + (id == R.id.epub_menu_font_bigger ? 2 : -2);
			size = Math.max(12, Math.min(30, size));
			com.arcsoft.hpay100.b.c.b(readerActivity, "epub_text_size", size);
			config.setFontSize(com.arcsoft.hpay100.b.c.c(readerActivity, size));
		} else if (id == R.id.epub_menu_page_mode) {
			EpubReaderManager.PageMode next = config.getPageMode() == EpubReaderManager.PageMode.Slide ? EpubReaderManager.PageMode.None
					: config.getPageMode() == EpubReaderManager.PageMode.None ? EpubReaderManager.PageMode.Cover : EpubReaderManager.PageMode.Slide;
			com.arcsoft.hpay100.b.c.b(readerActivity, "epub_bg_page", next.type);
			config.setPageMode(next);
		} else if (id == R.id.epub_menu_report) {
			ReaderThemeManager.getInstance().showReportDialog();
		}
	}
}
