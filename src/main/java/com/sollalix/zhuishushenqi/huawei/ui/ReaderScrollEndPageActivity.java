/*
 * Shows the page reached after scrolling past a book's end. onCreate reads the book id from the
 * intent and registers on the event bus and as the BookDataLoader listener. It then starts loads
 * whose callbacks (book info, rating, summaries, recommended book lists, related books) fill the
 * layout. Section titles hidden in onCreate are shown only when their data arrives non-empty.
 * Static helpers take the activity as an explicit parameter and work on its fields. The bus
 * registration made in onCreate is undone in onDestroy.
 */
package com.sollalix.zhuishushenqi.huawei.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.evrorio.analysis.TestinApi;

import com.arcsoft.hpay100.b.c;
import com.squareup.otto.Subscribe;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.a.b_2;
import com.sollalix.zhuishushenqi.huawei.IntentBuilder;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.BookRankAdapter2;
import com.sollalix.zhuishushenqi.huawei.adapter.RecommendUgcAdapter;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.PauseEvent;
import com.sollalix.zhuishushenqi.huawei.event.ScrollEvent;
import com.sollalix.zhuishushenqi.huawei.exception.UnImplementException;
import com.sollalix.zhuishushenqi.huawei.model.AppItem;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.BookRankDetail;
import com.sollalix.zhuishushenqi.huawei.model.BookSummary;
import com.sollalix.zhuishushenqi.huawei.model.RecommendUgcRoot;
import com.sollalix.zhuishushenqi.huawei.model.RelateBookRoot;
import com.sollalix.zhuishushenqi.huawei.reader.RelateBookLoader;
import com.sollalix.zhuishushenqi.huawei.ui.user.EditShortCommentActivity;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.AppDownloadTask;
import com.sollalix.zhuishushenqi.huawei.util.BookDataLoader;
import com.sollalix.zhuishushenqi.huawei.util.InsideLinkIntent;
import com.sollalix.zhuishushenqi.huawei.util.ShareUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.adutil.BaseAdvert;
import com.sollalix.zhuishushenqi.huawei.view.StarBar;
import com.sollalix.zhuishushenqi.huawei.widget.CoverView;
import com.sollalix.zhuishushenqi.huawei.widget.ListViewForScrollView;
import com.sollalix.zhuishushenqi.huawei.widget.LoadingContainer;

import uk.me.lewisdeane.ldialogs.f;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class ReaderScrollEndPageActivity extends ReaderEndPageBaseActivity implements
		View.OnClickListener, RelateBookLoader.RelateBookCallback,
		BookDataLoader.Listener {

	/**
	 * 广告存根
	 */
	protected BaseAdvert advert;
	/**
	 * APP名称
	 */
	private String appName;
	/**
	 * APP大小
	 */
	private String fileSize;
	
	/**
	 * APP下载地址
	 */
	private String downloadLink;
	/**
	 * 内部跳转链接
	 */
	private String insideLink;
	private ListViewForScrollView alsoLikeList;
	private ListViewForScrollView bookList;//推荐书单列表
	private LoadingContainer tailBooksLoading;
	BookInfo bookInfo;
	PopupWindow menuPopup;
	private StarBar starBar;
	private TextView starText;
	String bookId;
	Activity activity;

	/**
	 * Builds the launch intent. onCreate reads the id back from the same "book_id" extra, and a
	 * missing extra leaves bookId null so no loading starts.
	 */
	public static Intent newIntent(Context context, String bookId) {
		return new IntentBuilder().setTarget(context, ReaderScrollEndPageActivity.class).putString("book_id", bookId).getIntent();
	}

	/**
	 * Creates the popup on the first call and reuses it afterwards. Each call anchors it under the
	 * action bar's right icon and dims the window behind it.
	 */
	static void showMenuPopup(ReaderScrollEndPageActivity page) {
		if (page.menuPopup == null) {
			View contentView = page.getLayoutInflater().inflate(R.layout.end_page_popupwindow, null);
			// The last argument makes the popup focusable, so together with the outside-touchable
			// flag a tap outside it dismisses it and fires the dismiss listener.
			page.menuPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			page.menuPopup.setTouchable(true);
			page.menuPopup.setOutsideTouchable(true);
			// A background drawable, even fully transparent color 0, is needed for outside touches
			// to dismiss a PopupWindow on older Android releases.
			page.menuPopup.setBackgroundDrawable(new ColorDrawable(0));
			page.menuPopup.setOnDismissListener(new ScrollEndDismissListener(page));
			contentView.findViewById(R.id.book_discuss_tv).setOnClickListener(new ScrollEndPostClickListener(page));
			contentView.findViewById(R.id.back_toshelf_tv).setOnClickListener(new ScrollEndHomeClickListener(page));
			contentView.findViewById(R.id.book_share_tv).setOnClickListener(new ScrollEndShareClickListener(page));
		}
		View anchor = page.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_custom_right_icon);
		page.menuPopup.setAnimationStyle(R.style.home_menu_anim);
		page.menuPopup.showAsDropDown(anchor);
		// 弹出菜单时调暗背景
		WindowManager.LayoutParams attributes = page.getWindow().getAttributes();
		// An alpha of 0.3 on the window attributes, together with FLAG_DIM_BEHIND, darkens the
		// page while the menu is open.
		attributes.alpha = 0.3F;
		page.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		page.getWindow().setAttributes(attributes);
	}

	/**
	 * Title and cover come from the local read record when one exists. Otherwise they come from
	 * the app-wide BookInfo, but only if its id equals bookId, so another book's data is never
	 * shared. With neither source, both stay empty strings.
	 */
	static void shareBook(ReaderScrollEndPageActivity page, int shareType) {
		String title = "";
		String cover = "";
		BookReadRecord record = BookReadRecord.get(page.bookId);
		if (record != null) {
			title = record.getTitle();
			cover = record.getFullCover();
		} else {
			BookInfo info = MyApplication.getInstance().getBookInfo();
			if (info != null && info.getId() != null && info.getId().equals(page.bookId)) {
				title = info.getTitle();
				cover = info.getFullCover();
			}
		}
		ShareUtil.share(page, title, "这本书写的很好，你怎么看？",
				"http://m.novels.example/books/" + page.bookId + "?shareFrom=app", cover, shareType,
				new ShareResultListener(page, shareType));
	}

	/**
	 * Builds the confirmation dialog on page.activity, which onCreate sets to the page itself.
	 * Confirming hands the clicked view to the download listener.
	 */
	static void confirmAdDownload(ReaderScrollEndPageActivity page, View view) {
		f dialogBuilder = new f(page.activity).a(R.string.download);
		dialogBuilder.e = "是否下载" + page.advert.getTitle() + "(建议使用WIFI下载)？";
		dialogBuilder.a(true).a("确认", new ScrollEndDownloadConfirmListener(page, view))
				.b("取消", new ScrollEndCancelListener(page)).b();
	}

	/**
	 * Does nothing for a null or empty list. The list travels as a Serializable extra, so callers
	 * must pass a Serializable implementation such as ArrayList, or the cast throws.
	 */
	static void openTailBookList(ReaderScrollEndPageActivity page, List list) {
		if (list != null && list.size() > 0) {
			b_2.a(page, "read_tail_recommend_more");
			Intent intent = new Intent(page, TailBookListActivity.class);
			intent.putExtra("book_list", (Serializable) list);
			page.startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reader_end_page_scroll);
		// Registering before any load starts lets events posted during loading reach this page.
		EventBus.getDefault().register(this);
		activity = this;
		this.bookId = getIntent().getStringExtra("book_id");
		// Set before the loads below so that their results arrive in this page's on...Loaded
		// callbacks.
		BookDataLoader.getInstance().setListener(this);
		// 第三方广告
		findViewById(R.id.slm_reader_layout_ad).setVisibility(View.GONE);
		findViewById(R.id.also_like_title).setVisibility(View.GONE);
		findViewById(R.id.qulity_book_title).setVisibility(View.GONE);
		// 点评
		starText = (TextView) findViewById(R.id.star_tv);
		starBar = (StarBar) findViewById(R.id.star_bar);
		
		alsoLikeList = (ListViewForScrollView) findViewById(R.id.also_like_list);
		bookList = (ListViewForScrollView) findViewById(R.id.book_list);
		findViewById(R.id.short_click_ll).setOnClickListener(this);
		findViewById(R.id.find_more_tv).setOnClickListener(this);
		findViewById(R.id.book_list_more_tv).setOnClickListener(this);
		
		tailBooksLoading = (LoadingContainer) findViewById(R.id.loading_container_tail_books);
		
		setTitleBar(R.string.page_title, "",
				R.drawable.ic_action_overflow,
				new ReaderScrollEndPageCallback(this));

		if (bookId != null) {
			BookDataLoader bookDataLoader = BookDataLoader.getInstance();
			// 书籍信息
			bookDataLoader.loadBookInfo(bookId);
			// 点评
			bookDataLoader.new UgcTask().start(new String[]{bookId});

			// The comment and summaries load only for a signed-in user with a user object. The
			// same check guards the reload in onPostSortSucess.
			if (UserSession.isLoggedIn() && UserSession.getUser() != null) {
				bookDataLoader.loadComment(bookId);
				bookDataLoader.loadSummaries(bookId);
			}
			// 相似书籍
			new RelateBookLoader(this, this).loadRelated(bookId);

		}
		TestinApi.track("Open_end_page");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the popup window from outliving the activity. Nulling the field
		// makes a later showMenuPopup call build a fresh popup.
		if (menuPopup != null) {
			menuPopup.dismiss();
			menuPopup = null;
		}
		EventBus.getDefault().unregister(this);
	}

	@Subscribe
	public void onPostSortSucess(PauseEvent event) {
		if (UserSession.isLoggedIn() && UserSession.getUser() != null) {
			BookDataLoader.getInstance().loadComment(bookId);
		}
	}
	
	@Subscribe
	public void onShowThirdAd(ScrollEvent event) {

	}

	/**
	 * Decides whether an ad click navigates inside the app instead of offering a download.
	 */
	private boolean hasInsideLink() {
		return !com.arcsoft.hpay100.b.c.g(insideLink);
	}
	
	/**
	 * The message puts the app name and size in parentheses. When c.t(this) returns false, the
	 * default Wi-Fi note is replaced by the suggestion to use Wi-Fi.
	 */
	private void showDownloadDialog(String app, String size, String url) {
		String wifiState = " 哇，你正处在Wi-Fi网络下，下载无需流量：）";
		if (!c.t(this)) {
			wifiState = "(建议使用WIFI下载)？";
		}
		f dialogBuilder = new f(this).a(R.string.download);
		dialogBuilder.e = "是否下载" + app + "(" + size + "，" + wifiState;
		dialogBuilder.a(R.string.download, new ScrollEndAppDownloadListener(this, app, url))
				.b("取消", null).b();
	}

	@Override
	public final void onBookInfoLoaded(BookInfo bookInfo) {
		this.bookInfo = bookInfo;
		if (this.bookInfo != null && this.bookInfo.getUpdated() != null) {
			if (!this.bookInfo.getIsSerial()) {
				findViewById(R.id.chapter_update_iv).setVisibility(View.GONE);
				((TextView) findViewById(R.id.chapter_update_tv))
						.setText(getResources().getString(R.string.end_chapter_end));
			} 
		}
	}

	@Override
	public final void onRatingLoaded(int intScore, String score) {
		if (starBar != null) {
			starBar.setIntegerMark(true);
			starBar.setStarMark(intScore);
		}
		if (starText != null) {
			starText.setText(score);
		}
	}

	@Override
	public final void onSummariesLoaded(List<BookSummary> list) {
		try {
			if (list != null && list.size() > 0) {
				findViewById(R.id.qulity_book_title).setVisibility(View.VISIBLE);
				try {
					ViewGroup container = (ViewGroup) findViewById(R.id.tail_books_container);
					int i = 0;
					int count = list.size();
					BookSummary summary;
					// i and k advance together, so the loop stops at the end of the list or after
					// four items. For example, with six summaries it adds four views, and then the
					// more link opens all six.
					for (int k = 0; (i < count) && (k != 4); ++k,++i) {// 只加载前四条记录
						summary = list.get(i);
						View view = getLayoutInflater().inflate(
								R.layout.list_item_tail_book_new, container,
								false);
						// Each inflated item gets its own holder for cover, title and author, and
						// its own click listener bound to that summary.
						BookHolder holder = new BookHolder(view);
						holder.cover.setImageUrl(summary.getFullCover(),
								R.drawable.cover_default);
						holder.title.setText(summary.getTitle());
						holder.author.setText(summary.getAuthor());
						container.addView(view);
						view.setOnClickListener(new ScrollEndRecommendClickListener(this,summary));
					}
					if (count > 4) {
						findViewById(R.id.qulity_find_more_tv).setVisibility(View.VISIBLE);
						findViewById(R.id.qulity_find_more_tv).setOnClickListener(new ScrollEndBookMoreClickListener(this,list));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * The fields are package-private so that the view injector class in this package can assign
	 * them.
	 */
	static class BookHolder {

		@InjectView(R.id.cover)
		CoverView cover;
		@InjectView(R.id.title)
		TextView title;
		@InjectView(R.id.author)
		TextView author;

		BookHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	@Override
	public final void onUgcLoaded(RecommendUgcRoot result) {
		if (result!=null && result.getBooklists() != null
				&& result.getBooklists().length > 0) {
			final RecommendUgcRoot.RecommendUGC[] dataList = result.getBooklists();
			RecommendUgcAdapter adapter=new RecommendUgcAdapter(this, dataList);
			bookList.setAdapter(adapter);
		}		
	}

	private View.OnClickListener clickListener = new ScrollEndAdClickListener(this);

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		try {
			switch (view.getId()) {
			case R.id.download:
			case R.id.slm_reader_layout_ad: {
				b_2.a(this, "app_recommend_click_ad", appName);
				// An in-app link takes priority over a download. Otherwise a dialog confirms the
				// download when the control_ad_switch config is on or c.t(this) is false. In the
				// remaining case the download starts at once and the click is recorded.
				if (hasInsideLink()) {
					try {
						startActivity(new InsideLinkIntent(this, insideLink));
					} catch (UnImplementException e) {
						e.printStackTrace();
					}
				} else {
					String app = appName;
					String size = fileSize;
					String url = downloadLink;
					if (AnalyticsTracker.isConfigEnabled(MyApplication.getInstance(), "control_ad_switch")
							|| !c.t(this)) {
						showDownloadDialog(app, size, url);
					} else {
						AppItem appItem = new AppItem();
						appItem.setName(app);
						appItem.setDownload_link(url);
						new AppDownloadTask(this, appItem).start();
						AnalyticsTracker.trackAppRecommendClick(this, app);
					}
				}
				break;
			}
			case R.id.short_click_ll:
				// Before onBookInfoLoaded brings bookInfo, the editor opens without the title.
				startActivity(EditShortCommentActivity.createIntent(this, bookId, bookInfo == null ? null : bookInfo.getTitle()));
				break;
			case R.id.find_more_tv:
				startActivity(RelateBookListActivity.createIntent(this, null, "你可能感兴趣",
						bookId));
				break;
			case R.id.book_list_more_tv:
				Intent intent=new Intent(this,RecommendBookListActivity.class);
				intent.putExtra("bookId", bookId);
				startActivity(intent);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	@Override
	public final void onRelateLoaded(RelateBookRoot result, String[] bookTitles) {
		try {
			if (result != null && result.isOk()) {
				findViewById(R.id.also_like_title).setVisibility(View.VISIBLE);
				tailBooksLoading.hideLoading();
				BookSummary[] books = result.getBooks();
				List<BookRankDetail> bookLists = new ArrayList<BookRankDetail>();
				for (BookSummary book : books) {
					BookRankDetail bookDetail = toRankDetail(book);
					bookLists.add(bookDetail);
				}
				BookRankAdapter2 adapter = new BookRankAdapter2(this, bookLists);
				alsoLikeList.setAdapter(adapter);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Copies the fields the rank adapter uses and turns the numeric retention ratio into its
	 * String form. If any getter throws, null is returned instead of a partly filled object.
	 */
	private static BookRankDetail toRankDetail(BookSummary book) {
		BookRankDetail rd = null;
		try {
			rd = new BookRankDetail();
			rd.set_id(book.getId());
			rd.setAuthor(book.getAuthor());
			rd.setCover(book.getCover());
			rd.setLatelyFollower(book.getLatelyFollower());
			rd.setRetentionRatio(String.valueOf(book.getRetentionRatio()));
			rd.setShortIntro(book.getShortIntro());
			rd.setTitle(book.getTitle());
			rd.setCat(book.getCat());
		} catch (Exception e) {
			e.printStackTrace();
			rd = null;
		}
		return rd;
	}
}
