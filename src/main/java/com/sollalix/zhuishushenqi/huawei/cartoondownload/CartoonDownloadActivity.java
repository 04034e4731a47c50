/*
 * Screen where a user picks cartoon chapters, downloads them, and sees download progress and the
 * phone storage left. LoadChaptersTask reads saved chapter rows for tocId in the background. If
 * there are none, onChaptersLoaded asks ChapterResourceLoader for the table of contents, and
 * TocLoadCallback with ChapterBuildThread turns it into rows, saves them and posts them to
 * handler. Picks in the chapter grid reach myDownloadList through ChapterItemListener. A
 * CartoonBuyEvent then sends them to CartoonDownloadService as ContentValues and moves them into
 * pendingChapters for the second grid. CartoonDownloadManager reports back through onProgress and
 * onChapterComplete, which, like the loader threads, only post Messages to handler.
 */
package com.sollalix.zhuishushenqi.huawei.cartoondownload;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.CartoonChapterAdapter;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.store.DownloadChapterDao;
import com.sollalix.zhuishushenqi.huawei.db.DownloadChapterInfo;
import com.sollalix.zhuishushenqi.huawei.db.DownloadStatusRecord;
import com.sollalix.zhuishushenqi.huawei.event.CartoonBuyEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.download2.ChapterResourceLoader;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.model.ChapterLink;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.DownloadManager2;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BaseActivity;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Chapter status strings in use are "0" for freshly built rows, "2" and "5" as in
 * markDownloadingPaused, and "7" from markChapterDownloaded; downloadState takes 0, 1 or 2.
 */
@NBSInstrumented
public class CartoonDownloadActivity extends BaseActivity implements View.OnClickListener, DownloadProgressListener {
    private TextView tvLeftPhoneSpace;
    private String storageText;
    /**
     * Free and total space of the data partition, divided by 1000 in onCreate so they fit the int
     * max and progress of spaceProgress.
     */
    private int freeSpace;
    private int totalSpace;
    /**
     * Read from the launching intent; together with VIP status it decides canDownloadChapters.
     */
    boolean canUseMonthlyKey;
    /**
     * Per-book record of download counters, read or created in LoadChaptersTask.onPostExecute;
     * ChapterItemListener stores the selected size in it.
     */
    DownloadStatusRecord downloadStatus;
    GridView allChapterGrid;
    /**
     * Backs myDownloadGrid, not allChapterGrid, with the no-op EmptyItemListener, and is filled
     * from pendingChapters.
     */
    CartoonChapterAdapter allChapterAdapter;
    private View loadingView;
    private LinearLayout emptyLayout;
    /**
     * Chapters from the last CartoonBuyEvent; their page URLs are saved through DownloadManager2
     * under bookId.
     */
    private List<BatchPayResponse.ChaptersBean> buyChapters;
    GridView myDownloadGrid;
    /**
     * Backs allChapterGrid with ChapterItemListener, so picking chapters in that grid updates
     * myDownloadList and the download button.
     */
    CartoonChapterAdapter myDownloadAdapter;
    private ProgressBar spaceProgress;
    View addDownloadLine;
    View myDownloadLine;

    /**
     * Chapters from the fetched Toc; ChapterBuildThread turns each into a DownloadChapterInfo
     * whose index is its position in this array.
     */
    ChapterLink[] chapters;
    /**
     * The Download button layout.
     */
    private RelativeLayout downloadButtonLayout;
    /**
     * The Download button text.
     */
    TextView downloadButtonText;
    /**
     * The Download progress bar.
     */
    ProgressBar downloadProgressBar;
    /**
     * The Download progress text.
     */
    TextView downloadProgressText;
    private TextView addDownloadTab;
    private TextView myDownloadTab;
    String bookId;
    String tocId;
    String bookTitle;
    /**
     * Set to 1 when a loaded chapter has status "2" or a purchase starts tasks, to 2 when the
     * first active chapter found has status "5", otherwise 0 or savedState.
     */
    int downloadState;
    /**
     * Status read from downloadStatus on load; updateDownloadButton and onChaptersLoaded fall back
     * to it.
     */
    int savedState;

    /**
     * The All chapter list.
     */
    ArrayList<DownloadChapterInfo> allChapterList = new ArrayList<>();
    /**
     * The Download list.
     */
    ArrayList<DownloadChapterInfo> myDownloadList = new ArrayList<>();
    /**
     * The Download names.
     */
    ArrayList<String> myDownloadNames = new ArrayList<>();
    /**
     * Receives what 1 from onProgress, 2 from ChapterBuildThread, 3 from onChaptersLoaded and 4
     * from onChapterComplete.
     */
    final Handler handler = new DownloadProgressHandler(this);
    /**
     * Chapters shown in the second grid: those whose status was not "0" at load, plus each batch
     * queued by addSelectedToDownloadList.
     */
    ArrayList<DownloadChapterInfo> pendingChapters = new ArrayList<>();

    /**
     * Reads saved chapter rows off the UI thread, then sets up the status record before calling
     * onChaptersLoaded.
     */
    final class LoadChaptersTask extends BaseAsyncTask {
        private CartoonDownloadActivity activity;

        @Override
        protected final Object doInBackground(Object[] params) {
            return loadChapters();
        }

        public LoadChaptersTask(Context context) {
            super(context);
            // Outer instance, kept for the static helpers that take the activity as an argument.
            activity = CartoonDownloadActivity.this;
        }


        @Override
        protected final void onPreExecute() {
            super.onPreExecute();
            // Runs before doInBackground, so the loading view replaces the download button while
            // rows load.
            showLoading(activity);
        }

        @Override
        protected final void onPostExecute(Object result) {
            // The loaded list replaces allChapterList outright; an empty list sends
            // onChaptersLoaded down the fetch path.
            ArrayList chapterList = (ArrayList) result;
            activity.allChapterList = chapterList;
            activity.downloadStatus = DownloadStatusRecord.get(activity.bookId);
            // With no record for this book yet, one is created with every counter and status at
            // zero and saved, so later reads find it.
            if (activity.downloadStatus == null) {
                activity.downloadStatus = new DownloadStatusRecord();
                activity.downloadStatus.setBook_id(activity.bookId);
                activity.downloadStatus.setTotalDownPageCnt(0);
                activity.downloadStatus.setTotalChapterPage(0);
                activity.downloadStatus.setCurDownloadCnt(0);
                activity.downloadStatus.setCurChapterIdx(0);
                activity.downloadStatus.setCurChapterCounter(0);
                activity.downloadStatus.setCurrentDownloadStatus(0);
                activity.downloadStatus.setCurAllFileDownSize(0L);
                activity.downloadStatus.save();
            }
            // Captured before onChaptersLoaded, which falls back to it when no chapter is
            // downloading or paused.
            activity.savedState = activity.downloadStatus.getCurrentDownloadStatus();
            onChaptersLoaded(activity);
        }

        private ArrayList<DownloadChapterInfo> loadChapters() {
            ArrayList<DownloadChapterInfo> chapterList;
            try {
                chapterList = DownloadChapterDao.getInstance().findByTocId(activity.tocId);
            } catch (Exception e1) {
                e1.printStackTrace();
                chapterList = new ArrayList<>();
            }
            return chapterList;
        }
    }

    /**
     * Orders chapters by ascending index; indexes come from Toc positions, so they are
     * non-negative and the subtraction stays in range. Example: index 3 against 7 gives -4, so 3
     * sorts first.
     */
    public static final class IndexComparator implements Comparator {
        @Override
        public final int compare(Object object1, Object object2) {
            DownloadChapterInfo downloadChapterInfo = (DownloadChapterInfo) object1;
            DownloadChapterInfo downloadChapterInfo1 = (DownloadChapterInfo) object2;
            return downloadChapterInfo.index - downloadChapterInfo1.index;
        }

    }

    /**
     * downSize is the selected size in bytes, passed in by ChapterItemListener.
     */
    static void updateDownloadButton(CartoonDownloadActivity activity, long downSize) {
        // With nothing selected the label is plain and downloadState returns to savedState; both
        // branches below amount to copying savedState.
        if (downSize == 0L) {
            activity.downloadButtonText.setText("下载");
            activity.downloadButtonText.setTextColor(activity.getResources().getColor(R.color.dark_text_color));
            activity.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            if (activity.savedState != 0) {
                activity.downloadState = activity.savedState;
            } else {
                activity.downloadState = 0;
            }
        } else {
            // Bytes become whole megabytes by integer division, rounding down: 5,767,168 gives
            // 5632 KB, then 5, shown as 5M; under 1 MB shows 0M. downloadState is left as it is
            // here.
            activity.downloadButtonText.setText("下载(" + downSize / 1024L / 1024L + "M)");
            activity.downloadButtonText.setTextColor(activity.getResources().getColor(R.color.red_text_color));
            activity.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    // Chapters that are downloading ("2") become paused ("5").
    static void markDownloadingPaused(CartoonDownloadActivity activity, CartoonChapterAdapter adapter) {
        for (DownloadChapterInfo info : adapter.getData()) {
            if (info.chapterDnldStatus.equals("2")) {
                info.chapterDnldStatus = "5";
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets status "7" on every entry with this chapter index, then gives the same list back to the
     * adapter, passing refresh on to setData.
     */
    static void markChapterDownloaded(CartoonDownloadActivity activity, CartoonChapterAdapter adapter, int index, boolean refresh) {
        ArrayList<DownloadChapterInfo> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getIndex() == index) {
                list.get(i).chapterDnldStatus = "7";
            }
        }
        adapter.setData(list, refresh);
    }

    static void openMyDownloadTab(CartoonDownloadActivity activity, boolean hideEmpty) {
        activity.showMyDownloadTab(hideEmpty);
    }

    static void showLoading(CartoonDownloadActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.downloadButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Example: statuses "0","5","2" put two chapters in pendingChapters and set downloadState to
     * 2, because only the first "5" or "2" met decides the state and the button look.
     */
    static void onChaptersLoaded(CartoonDownloadActivity activity) {
        boolean statusFound = false;
        if ((activity.allChapterList != null) && (activity.allChapterList.size() > 0)) {
            activity.showContent();
            for (int i = 0; i < activity.allChapterList.size(); i++) {
                if (!activity.allChapterList.get(i).chapterDnldStatus.equals("0")) {
                    activity.pendingChapters.add(activity.allChapterList.get(i));
                }
                if (!statusFound) {
                    if (activity.allChapterList.get(i).chapterDnldStatus.equals("5")) {
                        statusFound = true;
                        activity.downloadState = 2;
                        activity.downloadButtonText.setText("全部暂停");
                        activity.downloadButtonText.setTextColor(activity.getResources().getColor(R.color.dark_text_color));
                        activity.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_pause_all, 0, 0, 0);
                        activity.downloadProgressBar.setProgressDrawable(activity.getResources().getDrawable(R.drawable.cartoon_pause_progressbar));
                    }
                    if (activity.allChapterList.get(i).chapterDnldStatus.equals("2")) {
                        statusFound = true;
                        activity.downloadState = 1;
                    }
                }
            }
            // Posts the stored total selected size as what 3 for the handler to apply.
            Message message = activity.handler.obtainMessage();
            message.what = 3;
            message.obj = activity.downloadStatus.getCurAllFileDownSize();
            activity.handler.sendMessage(message);
        } else {
            // With no saved rows, the saved state is restored and the table of contents is
            // fetched; ChapterBuildThread later saves the built rows and posts them back as what
            // 2.
            if (activity.savedState != 0) {
                activity.downloadState = activity.savedState;
            } else {
                activity.downloadState = 0;
            }
            ChapterResourceLoader.getInstance().fetchToc(activity.tocId, new TocLoadCallback(activity));
        }
    }

    /**
     * Hides the empty view at once, then posts UpdateTabColorRunnable to the UI thread.
     */
    static void hideEmptyViewAndRefresh(CartoonDownloadActivity activity) {
        activity.hideEmptyView();
        activity.runOnUiThread(new UpdateTabColorRunnable(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_download);
        Intent intent = getIntent();
        this.bookId = intent.getStringExtra("bookId");
        this.tocId = intent.getStringExtra("tocId");
        canUseMonthlyKey = intent.getBooleanExtra("canUseMonthlyKey", false);
        this.bookTitle = intent.getStringExtra("bookTitle");

        File dataDirectory = Environment.getDataDirectory();
        storageText = UserSession.getAvailableSpaceText(this, dataDirectory);
        totalSpace = (int) (UserSession.getTotalSpace(dataDirectory) / 1000L);
        freeSpace = (int) (UserSession.getAvailableSpace(dataDirectory) / 1000L);
        myDownloadGrid = (GridView) findViewById(R.id.cartoon_mydownload);
        allChapterGrid = (GridView) findViewById(R.id.cartoon_all_chapter);
        downloadButtonLayout = (RelativeLayout) findViewById(R.id.download_button);
        downloadButtonText = (TextView) findViewById(R.id.download_button_text);
        addDownloadTab = (TextView) findViewById(R.id.tv_add_dn);
        myDownloadTab = (TextView) findViewById(R.id.tv_my_dn);
        addDownloadLine = findViewById(R.id.tv_add_dn_line);
        myDownloadLine = findViewById(R.id.tv_my_dn_line);
        downloadProgressBar = ((ProgressBar) findViewById(R.id.cartoon_download_progressbar));
        loadingView = findViewById(R.id.pb_loading);
        emptyLayout = ((LinearLayout) findViewById(R.id.ll_download_empty));
        spaceProgress = ((ProgressBar) findViewById(R.id.pb_space_progress));
        tvLeftPhoneSpace = ((TextView) findViewById(R.id.tv_left_phone_pace));
        tvLeftPhoneSpace.setText(storageText);
        spaceProgress.setMax(totalSpace);
        spaceProgress.setProgress(freeSpace);
        downloadProgressText = ((TextView) findViewById(R.id.tv_download_progress));
        downloadProgressBar.setProgress(0);
        downloadProgressBar.setMax(100);
        initTitle(R.string.download_management);
        // Registration lets onBuyEvent receive CartoonBuyEvent; onDestroy unregisters.
        EventBus.getInstance().register(this);
        new IntentFilter().addAction("download_progress");
        // The adapters cross over: myDownloadAdapter goes on allChapterGrid and allChapterAdapter
        // on myDownloadGrid. Both read canDownloadChapters() only once, when created.
        myDownloadAdapter = new CartoonChapterAdapter(this, canDownloadChapters(), new ChapterItemListener(this));
        allChapterGrid.setAdapter(myDownloadAdapter);
        CartoonChapterAdapter downloadedAdapter = new CartoonChapterAdapter(this, canDownloadChapters(), new EmptyItemListener(this));
        allChapterAdapter = downloadedAdapter;
        myDownloadGrid.setAdapter(allChapterAdapter);
        downloadButtonLayout.setOnClickListener(new DownloadToggleListener(this));
        addDownloadTab.setOnClickListener(new ReloadClickListener(this));
        myDownloadTab.setOnClickListener(new StopDownloadClickListener(this));
        // Makes this activity the listener of the shared manager, so onProgress and
        // onChapterComplete are called for running downloads.
        CartoonDownloadManager.getInstance(this).listener = this;
        // Started last, because its onPreExecute uses loadingView and downloadButtonLayout, which
        // are found above.
        new LoadChaptersTask(this).start(new String[0]);
    }

    private boolean canDownloadChapters() {
        return canUseMonthlyKey || UserSession.isVipUser(this);
    }

    @Override
    protected void onDestroy() {
        // Stops CartoonDownloadService and then hands the picker grid's chapter states to
        // persistDownloads.
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        stopService(new Intent(this, CartoonDownloadService.class));
        persistDownloads();
    }

    /**
     * Gives the picker adapter's list and a fresh ReentrantLock to a new DownloadChaptersThread
     * and starts it. A null list does nothing, and any exception is only printed.
     */
    final void persistDownloads() {
        ReentrantLock lock = new ReentrantLock();
        try {
            ArrayList chapterList = this.myDownloadAdapter.getData();
            if (chapterList == null) {
                return;
            }
            new DownloadChaptersThread(this, chapterList, lock).start();
            return;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Sorts the queued chapters by index, marks them "2" and saves them. It then sends each one to
     * the service as a ContentValues of tocId, chapterId, link and indx, with type 5.
     */
    final void startDownloadTasks() {
        Collections.sort(this.myDownloadList, new IndexComparator());
        for (int m = 0; m < this.myDownloadList.size(); m++) {
            ((DownloadChapterInfo) this.myDownloadList.get(m)).chapterDnldStatus = "2";
        }
        DownloadChapterDao.getInstance().saveAll(this.myDownloadList);
        ArrayList taskValues = new ArrayList();
        for (int i = 0; i < this.myDownloadList.size(); i++) {
            DownloadChapterInfo info = (DownloadChapterInfo) this.myDownloadList.get(i);
            ContentValues values = new ContentValues();
            values.put("tocId", info.getTocId());
            values.put("chapterId", info.getChapterId());
            values.put("link", info.getLink());
            values.put("indx", Integer.valueOf(info.getIndex()));
            taskValues.add(values);
        }
        // These extra keys must match the ones CartoonDownloadService.onStartCommand reads.
        Intent intent = new Intent(this, CartoonDownloadService.class);
        intent.putExtra("type", 5);
        intent.setPackage(getPackageName());
        intent.putExtra("bookid", bookId);
        intent.putExtra("tocid", tocId);
        intent.putParcelableArrayListExtra("add_downtask", taskValues);
        startService(intent);
    }

    /**
     * In the picker adapter, selected or paused chapters are deselected and set to "2". The queued
     * batch is then appended to pendingChapters and shown in the second grid, and myDownloadList
     * is emptied for the next selection.
     */
    public final void addSelectedToDownloadList() {
        Iterator iterator = this.myDownloadAdapter.getData().iterator();
        while (iterator.hasNext()) {
            DownloadChapterInfo info = (DownloadChapterInfo) iterator.next();
            if ((info.isSelected) || (info.chapterDnldStatus.equals("5"))) {
                info.isSelected = false;
                info.chapterDnldStatus = "2";
            }
        }
        this.myDownloadAdapter.notifyDataSetChanged();
        pendingChapters.addAll(this.myDownloadList);
        this.allChapterAdapter.setData(pendingChapters, true);
        this.myDownloadList.clear();
    }

    /**
     * Swaps the tab underline colours and grids. The empty layout shows when pendingChapters is
     * empty, unless hideEmpty is true, which hides it anyway.
     */
    void showMyDownloadTab(boolean hideEmpty) {
        this.addDownloadLine.setBackgroundColor(getResources().getColor(R.color.bg_gray));
        this.myDownloadLine.setBackgroundColor(getResources().getColor(R.color.btn_bg_red_zs));
        this.myDownloadGrid.setVisibility(View.VISIBLE);
        this.allChapterGrid.setVisibility(View.GONE);
        if (pendingChapters.size() <= 0) {
            this.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            hideEmptyView();
        }
        if (hideEmpty) {
            hideEmptyView();
        }
    }

    /**
     * Runs for each purchase event posted on EventBus.
     */
    @com.squareup.otto.Subscribe
    public void onBuyEvent(CartoonBuyEvent event) {
        this.buyChapters = event.getChapters();
        // The instance is fetched, then the static savePageUrls stores the bought chapters' page
        // URLs under bookId.
        DownloadManager2.getInstance();
        DownloadManager2.savePageUrls(buyChapters, bookId);
        this.downloadState = 1;
        this.downloadButtonText.setText("全部开始");
        this.downloadButtonText.setTextColor(this.getResources().getColor(R.color.red_text_color));
        this.downloadButtonText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.cartoon_download_start, 0, 0, 0);
        this.downloadProgressBar.setProgressDrawable(this.getResources().getDrawable(R.drawable.cartoon_downloading_progressbar));
        // The order matters: startDownloadTasks reads myDownloadList, and
        // addSelectedToDownloadList clears it afterwards. showMyDownloadTab runs in between, so
        // its empty check sees pendingChapters before this batch is added.
        startDownloadTasks();
        showMyDownloadTab(false);
        addSelectedToDownloadList();
    }

    /**
     * Only tracing hooks run here; each clickable view has its own listener, set in onCreate.
     */
    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Example: current 3 of total 8 gives 300/8 = 37 with arg2 0. At or past the total, arg1 is
     * clamped to 100 and arg2 is 1. total must be non-zero, or the integer division throws
     * ArithmeticException. The chapter index rides in obj.
     */
    @Override
    public final void onProgress(int total, int current, int index) {
        int percent = current * 100 / total;
        Message message = this.handler.obtainMessage();
        message.what = 1;
        message.arg1 = percent;
        message.arg2 = 0;
        if (percent >= 100) {
            message.arg1 = 100;
            message.arg2 = 1;
        }
        message.obj = Integer.valueOf(index);
        this.handler.sendMessage(message);
    }

    @Override
    public final void onChapterComplete(int chapterIndx) {
        Message message = this.handler.obtainMessage();
        message.what = 4;
        message.arg1 = chapterIndx;
        this.handler.sendMessage(message);
    }

    final void showContent() {
        this.loadingView.setVisibility(View.GONE);
        this.downloadButtonLayout.setVisibility(View.VISIBLE);
    }

    final void hideEmptyView() {
        this.emptyLayout.setVisibility(View.GONE);
    }
}
