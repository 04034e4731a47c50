/*
 * Runs the download screen for one book's comic chapters. It shows the full chapter list and the
 * downloaded list in two grids switched by tabs, plus a device-space bar and a start/pause button
 * whose look follows the book state from DownloadManager2. Pressing the button runs startDownload,
 * whose checks gate downloadChapters; that method sorts encrypted chapters into buy, monthly or
 * free-buy order lists and sends one purchase request. A CartoonBuyEvent saves the returned page
 * data and reruns startDownload. Bus events enter through the subscribe methods, each handing its
 * work to a runnable on the UI thread.
 */
package com.sollalix.zhuishushenqi.huawei.reader.cartoon;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.Window;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.download2.PurchaseApi;
import com.sollalix.zhuishushenqi.huawei.purchase2.FreeBuyManager;
import com.sollalix.zhuishushenqi.huawei.event.BookProgressEvent;
import com.sollalix.zhuishushenqi.huawei.event.BookStartedEvent;
import com.sollalix.zhuishushenqi.huawei.event.CartoonBuyEvent;
import com.sollalix.zhuishushenqi.huawei.event.ChapterEvent2;
import com.sollalix.zhuishushenqi.huawei.event.CodeEvent;
import com.sollalix.zhuishushenqi.huawei.event.DownloadProgressEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.TextEvent;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@NBSInstrumented
public class CartoonReaderDownLoadActivity extends BaseActivity implements
		View.OnClickListener {

	GridView allChapterGrid;
	GridView downloadedGrid;

	TocChapterAdapter chapterAdapter;
	DownloadChapterAdapter downloadedAdapter;

	TextView downloadButtonText;
	TextView downloadProgressText;

	String bookId;
	String tocId;
	private RelativeLayout downloadButton;
	/**
	 * Set by downloadChapters: 0 nothing to buy, 1 buy chapters, 2 monthly batch order, 3 free-buy
	 * request.
	 */
	private int downloadMode;// 本地缓存章节下载模式
	float requiredSpaceMb;
	/**
	 * Full chapter list from CartoonChapterLoader, read by findFirstVipChapter and the free-buy
	 * count. Locals named chapters in startDownload and downloadChapters shadow it; only
	 * this.chapters reaches the field.
	 */
	private ChapterLink[] chapters;
	private TextView addDownloadTab;
	private TextView myDownloadTab;
	View addDownloadLine;
	View myDownloadLine;
	private LinearLayout emptyLayout;
	private TextView phoneSpaceText;
	private String spaceText;
	/**
	 * Both figures are UserSession values divided by 1000 in onCreate and feed the space bar's
	 * progress and max.
	 */
	private int freeSpaceMb;
	private int totalSpaceMb;
	private ProgressBar spaceProgress;
	ProgressBar progressBar;

	public CartoonReaderDownLoadActivity() {
		new AtomicInteger(0);
	}

	/**
	 * refresh is not read; false is always passed, so the empty view is left as it is.
	 */
	static void showDownloadList(CartoonReaderDownLoadActivity activity, boolean refresh) {
		activity.refreshDownloadList(false);
	}

	/**
	 * Usable from any thread, since the state update is posted through runOnUiThread.
	 */
	static void updateDownloadState(CartoonReaderDownLoadActivity activity, boolean refresh) {
		activity.runOnUiThread(new DownloadStateRunnable(activity));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cartoon_download);

		// Paired with unregister in onDestroy. The @com.squareup.otto.Subscribe handlers below only receive events
		// between the two calls.
		EventBus.getInstance().register(this);

		Intent intent = getIntent();
		bookId = intent.getStringExtra("bookId");
		tocId = intent.getStringExtra("tocId");
		intent.getBooleanExtra("canUseMonthlyKey", false);
		
		// 显示空间使用信息
		final File path = Environment.getDataDirectory();
		spaceText = UserSession.getAvailableSpaceText(this, path);
		// With a max of total and progress of free, the bar shows the free share; e.g. total 64000
		// and free 16000 fill a quarter.
		totalSpaceMb = (int) (UserSession.getTotalSpace(path) / 1000);
		freeSpaceMb = (int) (UserSession.getAvailableSpace(path) / 1000);
		
		downloadedGrid = (GridView) findViewById(R.id.cartoon_mydownload);
		allChapterGrid = (GridView) findViewById(R.id.cartoon_all_chapter);
		downloadButton = (RelativeLayout) findViewById(R.id.download_button);
		downloadButtonText = (TextView) findViewById(R.id.download_button_text);
		addDownloadTab = (TextView) findViewById(R.id.tv_add_dn);
		myDownloadTab = (TextView) findViewById(R.id.tv_my_dn);
		addDownloadLine = findViewById(R.id.tv_add_dn_line);
		myDownloadLine = findViewById(R.id.tv_my_dn_line);
		progressBar = (ProgressBar)findViewById(R.id.cartoon_download_progressbar);
		findViewById(R.id.pb_loading);
		emptyLayout = (LinearLayout)findViewById(R.id.ll_download_empty);
		spaceProgress = (ProgressBar) findViewById(R.id.pb_space_progress);
		phoneSpaceText = (TextView) findViewById(R.id.tv_left_phone_pace);
		phoneSpaceText.setText(spaceText);
		spaceProgress.setMax(totalSpaceMb);
		spaceProgress.setProgress(freeSpaceMb);
		downloadProgressText = (TextView) findViewById(R.id.tv_download_progress);
		progressBar.setProgress(0);
		progressBar.setMax(100);
		
		downloadButton.setOnClickListener(this);
		addDownloadTab.setOnClickListener(this);
		myDownloadTab.setOnClickListener(this);
		
		initTitle(R.string.download_management);

		// Downloaded chapters are loaded before the adapters are built and before
		// updateDownloadButton reads the book state.
		DownloadManager2 m = DownloadManager2.getInstance();
		m.loadDownloadedChapters();
		chapters = CartoonChapterLoader.getInstance().getChapters();
		CartoonChapterLoader.getInstance().getChapterKeys();
		CartoonChapterLoader.getInstance().getCachedImageNames();
		CartoonChapterLoader.getInstance().getCachedFileNames();

		chapterAdapter = new TocChapterAdapter(this, bookId, tocId);
		downloadedAdapter = new DownloadChapterAdapter(this, bookId,tocId);
		allChapterGrid.setAdapter(chapterAdapter);
		downloadedGrid.setAdapter(downloadedAdapter);
		
		chapterAdapter.countListener = new ChapterCountListener(this);

		updateDownloadButton();
	}
	
	/**
	 * States 1 and 3 show the dark pause-all look, 2 the red start-all look and 4 the waiting
	 * text. Any other state, 0 included, leaves the button as it was.
	 */
	final void updateDownloadButton() {
		int state = DownloadManager2.getInstance().getBookState(bookId);
		switch (state) {
		case 1:
			downloadButtonText.setText("全部暂停");
			downloadButtonText.setTextColor(this.getResources().getColor(R.color.dark_text_color));
			downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_pause_all, 0, 0, 0);
			break;
		case 2:
			downloadButtonText.setText("全部开始");
			downloadButtonText.setTextColor(this.getResources().getColor(R.color.red_text_color));
			downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_download_start, 0, 0, 0);
			break;
		case 3:
			downloadButtonText.setText("全部暂停");
			downloadButtonText.setTextColor(this.getResources().getColor(R.color.dark_text_color));
			downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_pause_all, 0, 0, 0);
			break;
		case 4:
			downloadButtonText.setText("等待下载");
			downloadButtonText.setTextColor(this.getResources().getColor(R.color.dark_text_color));
			downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_pause_all, 0, 0, 0);
			break;
		default:
			break;
		}
	}
	
	/**
	 * runOnUiThread runs the tab switch at once on the UI thread and queues it otherwise.
	 * hideEmptyView runs directly on the caller's thread, so true must only be passed from the UI
	 * thread.
	 */
	final void refreshDownloadList(boolean needCheckViewEmpty) {
		runOnUiThread(new ShowDownloadTabRunnable(this));
		if (needCheckViewEmpty) {
			hideEmptyView();
		}
	}
	
	private void hideEmptyView() {
		emptyLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onClick(View view) {
		// The exit call at the end pairs with this one, so every branch must fall through to it
		// rather than return early.
		NBSEventTraceEngine.onClickEventEnter(view, this);
		switch (view.getId()) {
		case R.id.download_button:
			startDownload();
			break;
		case R.id.tv_add_dn:
			AnalyticsTracker.trackCartoonDownBarNum(this, "点击切换下载和管理");
			hideEmptyView();
			this.runOnUiThread(new ShowReadTabRunnable(this));
			break;

		case R.id.tv_my_dn:
			AnalyticsTracker.trackCartoonDownBarNum(this, "点击切换下载和管理");
			// false leaves the empty view's visibility alone; the adapter refresh then redraws the
			// downloaded grid.
			refreshDownloadList(false);
			downloadedAdapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	/**
	 * The checks run in order and the first that matches shows its message and stops. Only the
	 * last branch downloads directly; the non-c.t branch hands the choice to a dialog.
	 */
	private void startDownload() {
		AnalyticsTracker.trackCartoonStartDownNum(this, "点击开始下载");

		List<DownloadChapter> downloadedChapters = null;
		List<DownloadChapter> chapters = DownloadManager2.getInstance().getPendingChapters(bookId);
		downloadedChapters = DownloadManager2.getInstance().getDownloadedChapters(bookId);
		// freeSpaceMb is divided by 1000 again here, so 16000 becomes 16 before the comparison
		// with requiredSpaceMb.
		if ((int)(freeSpaceMb / 1000) < requiredSpaceMb) {
			Toast.makeText(CartoonReaderDownLoadActivity.this, "手机空间不足", Toast.LENGTH_SHORT).show();
		} else if (!isFinishing() && chapters.size() == 0 && downloadedChapters.size() == 0) {
			Toast.makeText(this, getString(R.string.select_down_null), Toast.LENGTH_SHORT).show();
		} else if(!com.arcsoft.hpay100.b.c.u(this)){
			ActivityStack.showToast(this, "您当前没有网络，请联网后操作");
		} else if (chapters.size() > 0 && DownloadManager2.getInstance().getBookState(bookId) != 0) {
			ActivityStack.showToast(this, "有下载任务尚未完成，请稍后");
			chapters.clear();
			updateDownloadButton();
		} else if (!com.arcsoft.hpay100.b.c.t(this)) {// 非wifi
			final View downWifiLayout = View.inflate(this, R.layout.down_load_wifi_layout, null);
			View noBtn = downWifiLayout.findViewById(R.id.tv_qx_btn);
			View okBtn = downWifiLayout.findViewById(R.id.tv_qd_btn);
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			// requestFeature must come before show(), which adds content to the window;
			// setContentView after show() then swaps in the custom layout.
			alertDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			// ColorDrawable(0) is fully transparent, so only the inflated layout is visible.
			alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
			alertDialog.show();
			Window window = alertDialog.getWindow();
			window.setContentView(downWifiLayout);
			noBtn.setOnClickListener(new DismissDialogClickListener(this, alertDialog));
			okBtn.setOnClickListener(new DismissAndRunClickListener(this, alertDialog));
		} else {

		// 进入下载流程
		downloadChapters();
		}
	}
	
	final void downloadChapters() {
		downloadMode = 0;

		int n = 0;

		// Fetched twice: chapters stays the pending list for selectCount, while unDownloadChapters
		// may be swapped for the downloaded list below.
		List<DownloadChapter> chapters = DownloadManager2.getInstance().getPendingChapters(bookId);
		List<DownloadChapter> unDownloadChapters = DownloadManager2.getInstance().getPendingChapters(bookId);
		List<DownloadChapter> downloadedChapters = DownloadManager2.getInstance().getDownloadedChapters(bookId);
		if (unDownloadChapters.size() == 0 && downloadedChapters.size() > 0 && DownloadManager2.getInstance().getBookState(bookId) == 0) {
			// 点全部开始的时候，把已经下载了的章节下载
			unDownloadChapters = downloadedChapters;
		}
		List<String> ordersMonthly = new ArrayList<String>();
		
		List<String> myBuyOrders = new ArrayList<String>();
		List<String> myFriendOrders = new ArrayList<String>();
		DownloadManager2.getInstance();
		// The map is keyed by 1-based chapter order. When it is null, every chapter reaching the
		// buy branch is added.
		Map unDownloadedImages = DownloadManager2.loadPageUrls(bookId);
		for (DownloadChapter info : unDownloadChapters) {
			// getOrder is 0-based, so a chapter with order 4 is sent as "5".
			int order = info.getOrder() + 1;
			// isMonthly and isVipUser do not depend on the chapter, so each call sets at most one
			// mode. Monthly wins, then VIP, and otherwise only encrypted chapters go to the buy
			// list.
			if (info.isEncrypted() && !CartoonChapterLoader.getInstance().isMonthly() && !UserSession.isVipUser(MyApplication.getInstance())) {
				downloadMode = 1;
				if (unDownloadedImages != null) {
					String imgUrls = (String) unDownloadedImages.get(order);
					if (com.arcsoft.hpay100.b.c.g(imgUrls)) {
						myBuyOrders.add(order + "");
					}
				} else {
					myBuyOrders.add(order+ "");
				}
			} else if (CartoonChapterLoader.getInstance().isMonthly()) {
				downloadMode = 2;
				// With no key map, every encrypted chapter is ordered; unencrypted ones are never
				// added in modes 2 and 3.
				if (CartoonChapterLoader.getInstance().getChapterKeys() != null) {
					String key = (String) CartoonChapterLoader.getInstance().getChapterKeys().get(order);
					if (info.isEncrypted() && com.arcsoft.hpay100.b.c.g(key)) {
						ordersMonthly.add(order+ "");
					}
				} else {
					if (info.isEncrypted()) {
						ordersMonthly.add(order+ "");
					}
				}
			} else if (UserSession.isVipUser(MyApplication.getInstance())) {
				downloadMode = 3;
				if (CartoonChapterLoader.getInstance().getChapterKeys() != null) {
					String key = (String) CartoonChapterLoader.getInstance().getChapterKeys().get(order);
					if (info.isEncrypted() && com.arcsoft.hpay100.b.c.g(key)) {
						myFriendOrders.add(order+ "");
					}
				} else {
					if (info.isEncrypted()) {
						myFriendOrders.add(order+ "");
					}
				}
			}
		}
		if (myFriendOrders.size() > 0 || myBuyOrders.size() > 0 || ordersMonthly.size() > 0) {

			// Pending chapters minus those needing payment; e.g. 10 pending with 4 to buy gives 6.
			int selectCount = chapters.size() - myBuyOrders.size()
					- ordersMonthly.size() - myFriendOrders.size();
			// Without a login the lists are dropped and only the login screen opens; the user must
			// press download again afterwards.
			if (UserSession.isLoggedIn()) {//已经登录
			switch (downloadMode) {
			case 1:
				UserSession.buyChapters(CartoonReaderDownLoadActivity.this, bookId, tocId, "", myBuyOrders, selectCount);
				break;
			case 2:
				String token = UserSession.getAccount().getToken();
				submitDownloadRequest(token, bookId, tocId, ordersMonthly);
				break;
			case 3:
				{
					// Example: 20 chapters with the first VIP one at index 5 give freeCount 6 and
					// 14 to free-buy, sent as "6" and "14". With no VIP chapter the values are 0
					// and 20.
					int freeCount = findFirstVipChapter();
					int freeBuyChapterCount = this.chapters.length - freeCount;
					String order = ""+freeCount;
					String orders = ""+freeBuyChapterCount;
					DownloadManager2 m = DownloadManager2.getInstance();
					String token2 = UserSession.getAccount().getToken();
					PayResultCallback resultCallback = new PayResultCallback(this);
					// The chapter-list callback gets the manager, book id and a result callback
					// tied to this activity.
					FreeBuyManager.getInstance().freeBuyChapters(bookId, tocId, token2, order, orders, new ChapterListCallback(m, resultCallback, bookId));
				}
				break;
			default:
				break;
			}
			} else {
				startActivity(AuthLoginActivity.createIntent(this));
			}
		} else {
			// n becomes 1 only when none of the three lists got an entry, i.e. nothing needs
			// paying.
			n++;
		}
		if (n != 0) {
			notifyNoDownload();
		}
	}
	
	final void notifyNoDownload() {
		this.runOnUiThread(new RefreshDownloadRunnable(this));
	}
	
	/**
	 * Returns the 1-based position of the first VIP chapter, or 0 when none is VIP or the array is
	 * empty.
	 */
	private int findFirstVipChapter() {
		int order = 0;
		for (int i = 0; i < chapters.length; i++) {
			if (chapters[i].isVip()) {
				order = i + 1;
				break;
			}
		}
		return order;
	}
	
	private void submitDownloadRequest(String token, String bookId, String tocId,
			List<String> orders) {
		// Builds a bracketed comma list; e.g. "3","5","7" gives "[3,5,7]". In mode 2 only
		// ordersMonthly is filled, and the size check before the call guarantees it is not empty.
		StringBuilder orderStr = new StringBuilder();
		orderStr.append("[");
		for (int i = 0; i < orders.size(); i++) {
			if (i == orders.size() - 1) {
				orderStr.append(orders.get(i));
			} else {
				orderStr.append(orders.get(i) + ",");
			}
		}
		orderStr.append("]");
		PurchaseApi.getInstance().batchBuyByOrders(tocId, bookId, orderStr.toString(), token,
				new BatchPayCallback(this, bookId));
	}
	
	@com.squareup.otto.Subscribe
	public void onBuyEvent(CartoonBuyEvent event) {
		DownloadManager2.getInstance();
		// After a purchase the bought chapters' keys are kept. startDownload then reruns every
		// check for what remains.
		DownloadManager2.savePageUrls(event.getChapters(), bookId);
		startDownload();
	}
	
	/**
	 * Bus events may arrive off the UI thread, so each handler only posts a runnable that does the
	 * view work.
	 */
	@com.squareup.otto.Subscribe
	public void onLoadEvent(ChapterEvent2 event) {
		this.runOnUiThread(new DownloadEventRunnable(this, event));
	}
	
	@com.squareup.otto.Subscribe
	public void OnProgressEvent(DownloadProgressEvent event) {
		// Null events and progress for other books are dropped before anything is posted.
		if (event == null) {
			return;
		}
		if (!bookId.equals(event.getBookId())) {
			return;
		}
		this.runOnUiThread(new DownloadProgressRunnable(this, event));
	}
	/**
	 * Both handlers share a name; Otto tells them apart by the parameter's event type.
	 */
	@com.squareup.otto.Subscribe
	public void OnSuccessEvent(BookStartedEvent event) {
		this.runOnUiThread(new BookStartedRunnable(this, event));
	}
	@com.squareup.otto.Subscribe
	public void OnSuccessEvent(CodeEvent event) {
		this.runOnUiThread(new CodeEventRunnable(this));
	}
	
	@com.squareup.otto.Subscribe
	public void OnItemSuccessEvent(BookProgressEvent event) {
		this.runOnUiThread(new BookProgressRunnable(this, event));
	}
	
	@com.squareup.otto.Subscribe
	public void onFailureEvent(TextEvent event) {
		this.runOnUiThread(new DownloadQueuedRunnable(this, event));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering here stops events reaching the screen after it is destroyed.
		EventBus.getInstance().unregister(this);
	}
}
