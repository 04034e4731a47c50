package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.cartoondownload.CartoonDownloadActivity;
import com.sollalix.zhuishushenqi.huawei.reader.cartoon.DownloadManager2;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.adapter.HomeShelfAdapter;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.AudioRecord;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.ArrayEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.ToggleEvent;
import com.sollalix.zhuishushenqi.huawei.model.ActivityInfoBean;
import com.sollalix.zhuishushenqi.huawei.model.Advert;
import com.sollalix.zhuishushenqi.huawei.model.BookShelf;
import com.sollalix.zhuishushenqi.huawei.model.BookUpdate;
import com.sollalix.zhuishushenqi.huawei.model.Root;
import com.sollalix.zhuishushenqi.huawei.model.SentVoucherRoot;
import com.sollalix.zhuishushenqi.huawei.model.TxtFileObject;
import com.sollalix.zhuishushenqi.huawei.reader.PageLoader;
import com.sollalix.zhuishushenqi.huawei.reader.Reader;
import com.sollalix.zhuishushenqi.huawei.reader.ReaderThemeUtil;
import com.sollalix.zhuishushenqi.huawei.reader.TocLoader;
import com.sollalix.zhuishushenqi.huawei.reader.txt.ScanTxtFileActivity;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;
import com.sollalix.zhuishushenqi.huawei.ui.BookInfoActivity;
import com.sollalix.zhuishushenqi.huawei.ui.WifiActivity;
import com.sollalix.zhuishushenqi.huawei.ui.audioreader.AudioReaderBookPlayActivity;
import com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.BookReadHelper;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.util.TimeUtil;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;
import com.sollalix.zhuishushenqi.huawei.util.shelf.BookShelfManager;
import com.sollalix.zhuishushenqi.huawei.util.shelf.BookShelfStore;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The bookshelf tab: followed books, the feeding area, local TXT files and audiobook albums, with
 * the server's shelf adverts in their slots. A tap opens an entry, a long press shows its menu;
 * edit mode deletes several at once; a pull checks the books for new chapters.
 */
public class HomeShelfFragment extends HomeFragment implements HomeShelfAdapter.SelectionListener {
    static final String TAG = "HomeShelfFragment";
    private static final String KEY_ADVERT_READ = "shelf_advert_read";
    private static final String KEY_ADVERT_HIDDEN = "shelf_advert_hidden";
    private static final String KEY_ADVERT_CLOSED = "shelf_advert_closed";
    private static final String KEY_RED_PACKET_CLOSED = "shelf_red_packet_closed_day";
    private static final String KEY_RED_PACKET_TIP = "shelf_red_packet_tip_day";

    HomeShelfAdapter adapter;
    ListView listView;
    /** The album the player holds, when it is on the shelf; shown in the bar above the list. */
    AudioRecord audioBook;
    View redPacketView;
    View redPacketClose;
    View redPacketTip;
    private PullToRefreshListView pullToRefreshView;
    private View emptyView;
    private View audioBar;
    private TextView audioTitle;
    private View editBar;
    private TextView editDelete;
    private TextView editSelectAll;
    private BookShelfManager shelfManager;
    private BookShelfStore shelfStore;
    private List<Advert> adverts = new ArrayList<Advert>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getInstance().register(this);
        this.shelfManager = new BookShelfManager(getActivity());
        this.shelfStore = new BookShelfStore(getActivity());
    }

    @Override
    public void onDestroy() {
        EventBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_shelf, container, false);
        view.findViewById(R.id.shelf_home).setOnClickListener(new ShelfActivityHomeListener(this));
        view.findViewById(R.id.shelf_title).setOnClickListener(new ShelfActivityBackListener(this));
        view.findViewById(R.id.shelf_sign).setOnClickListener(new ShelfTaskCenterClickListener(this));
        this.pullToRefreshView = (PullToRefreshListView) view.findViewById(R.id.shelf_list);
        this.pullToRefreshView.setOnRefreshListener(new ShelfRefreshListener(this));
        this.listView = this.pullToRefreshView.getRefreshableView();
        this.adapter = new HomeShelfAdapter(getActivity());
        this.adapter.setSelectionListener(this);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new ShelfItemClickListener(this));
        this.listView.setOnItemLongClickListener(new ItemLongClickListener());
        this.emptyView = view.findViewById(R.id.shelf_empty);
        view.findViewById(R.id.shelf_empty_refresh).setOnClickListener(new ShelfRefreshClickListener(this));
        this.audioBar = view.findViewById(R.id.shelf_audio_bar);
        this.audioTitle = (TextView) view.findViewById(R.id.shelf_audio_title);
        this.audioBar.setOnClickListener(new ShelfAudioBookClickListener(this));
        view.findViewById(R.id.shelf_audio_close).setOnClickListener(new ShelfClearBookListener(this));
        this.redPacketView = view.findViewById(R.id.shelf_red_packet);
        this.redPacketClose = view.findViewById(R.id.shelf_red_packet_close);
        this.redPacketTip = view.findViewById(R.id.shelf_red_packet_tip);
        this.redPacketView.setOnClickListener(new RedPacketClickListener());
        this.redPacketClose.setOnClickListener(new RedPacketCloseListener());
        this.redPacketTip.setOnTouchListener(new TouchBlockListener(this));
        this.editBar = view.findViewById(R.id.shelf_edit_bar);
        this.editSelectAll = (TextView) view.findViewById(R.id.shelf_edit_select_all);
        this.editDelete = (TextView) view.findViewById(R.id.shelf_edit_delete);
        this.editSelectAll.setOnClickListener(new EditBarClickListener());
        this.editDelete.setOnClickListener(new EditBarClickListener());
        view.findViewById(R.id.shelf_edit_done).setOnClickListener(new EditBarClickListener());
        if (shouldShowRedPacket()) {
            showRedPacket();
        }
        refreshRedPacket(this);
        new AdvertTask().start();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.adapter.isEditing()) {
            reloadShelf();
        }
        new MarketingTask().start(UserSession.getChannel(getActivity()));
    }

    @Override
    public final String getPageName() {
        return "home_shelf";
    }

    /**
     * A local file of the shelf was found missing and taken off.
     */
    @Subscribe
    public void onShelfChanged(ToggleEvent event) {
        reloadShelf();
    }

    /**
     * Text files were imported (their paths): chapters found in an earlier file of the same name
     * are dropped, so they are found again.
     */
    @Subscribe
    public void onTxtImported(ArrayEvent event) {
        for (String path : event.getItems()) {
            new TxtImportThread(this, path).start();
        }
        reloadShelf();
    }

    // ---- loading ----

    /**
     * Builds the list again from what the device keeps, adverts in their slots.
     */
    public void reloadShelf() {
        List<BookShelf> shelves = this.shelfManager.getShelves(true);
        Set<String> read = prefs().getStringSet(KEY_ADVERT_READ, new HashSet<String>());
        // an advert goes into its slot when the shelf reaches it
        for (Advert advert : visibleAdverts()) {
            if (advert.getPosition() >= 0 && advert.getPosition() <= shelves.size()) {
                advert.setRead(read.contains(advert.getId()));
                shelves.add(advert.getPosition(), new BookShelf(advert));
            }
        }
        this.adapter.setShelves(shelves);
        this.emptyView.setVisibility(shelves.isEmpty() ? View.VISIBLE : View.GONE);
        this.audioBook = null;
        String playing = PlayerManager.getInstance().bookTitle;
        for (BookShelf shelf : shelves) {
            if (shelf.getType() == BookShelf.TYPE_AUDIOBOOK && shelf.getAlbum().getBookId().equals(playing)) {
                this.audioBook = shelf.getAlbum();
            }
        }
        this.audioBar.setVisibility(this.audioBook != null ? View.VISIBLE : View.GONE);
        if (this.audioBook != null) {
            this.audioTitle.setText(this.audioBook.getTitle());
        }
    }

    /**
     * Reloads the list; with checkUpdates it also asks the server what is new in the books and
     * albums, and ends the pull to refresh when they have answered.
     */
    void loadShelves(boolean checkUpdates) {
        reloadShelf();
        if (!checkUpdates) {
            finishRefresh();
            return;
        }
        List<String> bookIds = new ArrayList<String>();
        List<String> albumIds = new ArrayList<String>();
        for (BookShelf shelf : this.adapter.getShelves()) {
            if (shelf.getType() == BookShelf.TYPE_BOOK) {
                bookIds.add(shelf.getBookRecord().getBookId());
            } else if (shelf.getType() == BookShelf.TYPE_FEED) {
                // the feeding area's books grow behind its entry
                for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
                    if (record.isFeeding()) {
                        bookIds.add(record.getBookId());
                    }
                }
            } else if (shelf.getType() == BookShelf.TYPE_AUDIOBOOK && !shelf.getAlbum().getBookId().startsWith("AUDIOBOOK_TAG_KUWO")) {
                albumIds.add(shelf.getAlbum().getBookId());
            }
        }
        if (!albumIds.isEmpty()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("ids", join(albumIds));
            CommonRequest.getBatch(params, new AlbumUpdateCallback(this));
        }
        new BookUpdateTask().start(join(bookIds));
    }

    void finishRefresh() {
        if (this.pullToRefreshView != null) {
            this.pullToRefreshView.onRefreshComplete();
        }
    }

    BookShelf getShelf(int position) {
        int index = position - this.listView.getHeaderViewsCount();
        if (index < 0 || index >= this.adapter.getCount()) {
            return null;
        }
        return this.adapter.getItem(index);
    }

    static void refreshShelf(HomeShelfFragment fragment) {
        fragment.pullToRefreshView.setRefreshing();
    }

    static void onRefreshDelayed(HomeShelfFragment fragment) {
        boolean checkUpdates = HomeShelfAdapter.refreshPending;
        HomeShelfAdapter.refreshPending = false;
        fragment.loadShelves(checkUpdates);
    }

    /**
     * Leaves edit mode and shows the shelf as it now is.
     */
    public void updateView() {
        this.adapter.setEditing(false);
        this.editBar.setVisibility(View.GONE);
        this.pullToRefreshView.setPullToRefreshEnabled(true);
        reloadShelf();
    }

    private void startEditing() {
        this.adapter.setEditing(true);
        this.editBar.setVisibility(View.VISIBLE);
        this.pullToRefreshView.setPullToRefreshEnabled(false);
    }

    @Override
    public void onSelectionChanged(int count) {
        if (this.editDelete != null) {
            this.editDelete.setText(count > 0 ? getString(R.string.shelf_edit_delete_count, count) : getString(R.string.shelf_edit_delete));
            this.editSelectAll.setText(count > 0 && count == this.adapter.getCount() ? R.string.shelf_edit_select_none : R.string.shelf_edit_select_all);
        }
    }

    // ---- opening ----

    /**
     * Opens the book in the reader at the given chapter (after chapters were bought for it).
     */
    public void openReader(int mode, int chapterIndex, Reader reader, String bookId) {
        BookReadRecord record = BookReadRecord.get(bookId);
        if (record != null) {
            new BookReadHelper(getActivity()).openRecord(record);
        }
    }

    void openAudioBook(AudioRecord record) {
        Intent intent = new Intent(getActivity(), AudioReaderBookPlayActivity.class);
        intent.putExtra("album_id", record.getBookId());
        intent.putExtra("album_tag", record.getAlbumTag());
        intent.putExtra("url_middle", record.getImgUrl());
        intent.putExtra("shelf_flag", 1);
        startActivity(intent);
    }

    void openBookInfo(BookReadRecord record) {
        startActivity(BookInfoActivity.createIntent(getActivity(), record.getBookId()));
    }

    // ---- the long-press menu ----

    private void showItemMenu(BookShelf shelf) {
        String top = getString(shelf.isTop() ? R.string.shelf_menu_untop : R.string.shelf_menu_top);
        String title;
        String[] items;
        switch (shelf.getType()) {
            case BookShelf.TYPE_BOOK:
                title = shelf.getBookRecord().getTitle();
                List<String> bookItems = new ArrayList<String>(Arrays.asList(top, getString(R.string.shelf_menu_info),
                        getString(R.string.shelf_menu_feed), getString(R.string.shelf_menu_cache),
                        getString(R.string.shelf_menu_delete), getString(R.string.shelf_menu_batch)));
                if (isBookCached(shelf) || isBookUnavailable(shelf)) {
                    bookItems.remove(3);
                }
                items = bookItems.toArray(new String[0]);
                break;
            case BookShelf.TYPE_TXT:
                title = shelf.getTxt().getName();
                items = new String[]{top, getString(R.string.shelf_menu_delete), getString(R.string.shelf_menu_batch)};
                break;
            case BookShelf.TYPE_AUDIOBOOK:
                title = shelf.getAlbum().getTitle();
                items = new String[]{top, getString(R.string.shelf_menu_delete), getString(R.string.shelf_menu_batch)};
                break;
            case BookShelf.TYPE_ADVERT:
                title = shelf.getAdvert().getTitle();
                items = new String[]{getString(R.string.shelf_menu_hide_advert), getString(R.string.shelf_menu_close_adverts)};
                break;
            default:
                return;
        }
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(getActivity());
        dialog.d = title;
        dialog.a(items, new ShelfItemDialogListener(this, shelf)).b();
    }

    /**
     * The shelf-wide options: edit mode, the order of the shelf, importing local books and sending
     * them over Wi-Fi.
     */
    public void showOptionsDialog() {
        boolean byRead = this.shelfStore.getSortKey() == BookShelfStore.SORT_BY_READ;
        String[] items = {getString(R.string.shelf_menu_batch),
                getString(byRead ? R.string.shelf_sort_by_update : R.string.shelf_sort_by_read), getString(R.string.shelf_scan_txt),
                getString(R.string.shelf_wifi)};
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(getActivity());
        dialog.d = getString(R.string.shelf_options);
        dialog.a(items, new OptionsDialogListener()).b();
    }

    void toggleTop(BookShelf shelf) {
        this.shelfStore.setTop(shelf, !shelf.isTop());
        reloadShelf();
    }

    /**
     * Moves the book from the shelf to the feeding area.
     */
    void moveToFeed(BookReadRecord record) {
        record.setFeeding(true);
        record.save();
        if (!prefs().contains("feed_intro")) {
            // the feeding area's intro shows when it is first opened
            com.arcsoft.hpay100.b.c.b(getActivity(), "feed_intro", true);
        }
        if (UserSession.isLoggedIn()) {
            HomeActivity.uploadBookShelf(UserSession.getToken());
        }
        ActivityStack.showToast(getActivity(), getString(R.string.shelf_moved_to_feed, record.getTitle()));
        reloadShelf();
    }

    /**
     * Caches the whole book: its chapters not on the device yet are downloaded, in the background;
     * a comic's chapters are chosen on its download screen.
     */
    void cacheBook(BookReadRecord record) {
        if (record.isPicture()) {
            startActivity(new Intent(getActivity(), CartoonDownloadActivity.class).putExtra("bookId", record.getBookId())
                    .putExtra("tocId", record.getTocId() != null ? record.getTocId() : record.getBookId())
                    .putExtra("bookTitle", record.getTitle()).putExtra("canUseMonthlyKey", record.isAllowMonthly()));
            return;
        }
        TocLoader tocLoader = new TocLoader(record);
        tocLoader.setTocId(record.getTocId());
        new PageLoader(getActivity(), record.getBookId(), tocLoader, new ReaderThemeUtil(getActivity())).cacheChapters(0);
    }

    /**
     * All of the book's chapters are on the device.
     */
    boolean isBookCached(BookShelf shelf) {
        BookReadRecord record = shelf.getBookRecord();
        String[] cached = new File(AppConstants.bookDir, record.getBookId()).list();
        return record.getChaptersCount() > 0 && cached != null && cached.length >= record.getChaptersCount();
    }

    /**
     * The server knows no chapter of the book yet: there is nothing to cache.
     */
    boolean isBookUnavailable(BookShelf shelf) {
        return shelf.getBookRecord().getChaptersCount() == 0;
    }

    /**
     * A monthly member, as the last balance from the server said.
     */
    boolean isMonthlyUser() {
        return com.arcsoft.hpay100.b.c.a(getActivity(), "user_account_monthly", false);
    }

    // ---- delete ----

    void showDeleteDialog(BookShelf shelf) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shelf_delete, null);
        CheckBox checkBox = (CheckBox) content.findViewById(R.id.shelf_delete_cache);
        checkBox.setText(shelf.getType() == BookShelf.TYPE_TXT ? R.string.shelf_delete_file : R.string.shelf_delete_cache);
        checkBox.setVisibility(shelf.getType() == BookShelf.TYPE_BOOK || shelf.getType() == BookShelf.TYPE_TXT ? View.VISIBLE : View.GONE);
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(getActivity());
        dialog.d = getString(R.string.shelf_menu_delete);
        dialog.a(content).a(getString(R.string.shelf_delete_confirm), new ShelfDeleteConfirmListener(this, shelf, checkBox))
                .b(getString(R.string.cancel), null).b();
    }

    private void showClearDialog(List<BookShelf> shelves) {
        View content = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_shelf_delete, null);
        ((TextView) content.findViewById(R.id.shelf_delete_message)).setText(getString(R.string.shelf_delete_selected, shelves.size()));
        CheckBox checkBox = (CheckBox) content.findViewById(R.id.shelf_delete_cache);
        uk.me.lewisdeane.ldialogs.f dialog = new uk.me.lewisdeane.ldialogs.f(getActivity());
        dialog.d = getString(R.string.shelf_menu_delete);
        dialog.a(content).a(getString(R.string.shelf_delete_confirm), new ShelfClearConfirmListener(this, shelves, checkBox))
                .b(getString(R.string.cancel), null).b();
    }

    /**
     * Takes the entry off the shelf; with deleteCache also its cached chapters (a book) or the
     * file itself (a TXT file).
     */
    void deleteShelf(BookShelf shelf, boolean deleteCache) {
        remove(shelf, deleteCache);
        reloadShelf();
    }

    void deleteShelves(List<BookShelf> shelves, boolean deleteCache) {
        for (BookShelf shelf : shelves) {
            remove(shelf, deleteCache);
        }
    }

    private void remove(BookShelf shelf, boolean deleteCache) {
        this.shelfStore.setTop(shelf, false);
        switch (shelf.getType()) {
            case BookShelf.TYPE_BOOK:
                BookReadRecord.deleteAndSync(shelf.getBookRecord().getBookId());
                if (deleteCache && shelf.getBookRecord().isPicture()) {
                    DownloadManager2.deleteBookFiles(shelf.getBookRecord().getBookId());
                } else if (deleteCache) {
                    new FileDeleteThread(this, shelf.getBookRecord().getBookId()).start();
                }
                break;
            case BookShelf.TYPE_TXT:
                if (deleteCache) {
                    TxtFileObject.delete(shelf.getTxt());
                } else {
                    TxtFileObject.remove(shelf.getTxt());
                }
                break;
            case BookShelf.TYPE_AUDIOBOOK:
                AudioRecord.remove(shelf.getAlbum().getBookId());
                break;
            case BookShelf.TYPE_FEED:
                for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
                    if (record.isFeeding()) {
                        BookReadRecord.deleteAndSync(record.getBookId());
                    }
                }
                break;
            default:
                hideAdvert(shelf);
                break;
        }
    }

    // ---- adverts ----

    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(getActivity());
    }

    private List<Advert> visibleAdverts() {
        List<Advert> visible = new ArrayList<Advert>();
        if (prefs().getBoolean(KEY_ADVERT_CLOSED, false)) {
            return visible;
        }
        Set<String> hidden = prefs().getStringSet(KEY_ADVERT_HIDDEN, new HashSet<String>());
        for (Advert advert : this.adverts) {
            if (!hidden.contains(advert.getId())) {
                visible.add(advert);
            }
        }
        return visible;
    }

    private void addToSet(String key, String value) {
        Set<String> values = new HashSet<String>(prefs().getStringSet(key, new HashSet<String>()));
        values.add(value);
        prefs().edit().putStringSet(key, values).apply();
    }

    void markAdvertRead(Advert advert) {
        advert.setRead(true);
        addToSet(KEY_ADVERT_READ, advert.getId());
    }

    void hideAdvert(BookShelf shelf) {
        addToSet(KEY_ADVERT_HIDDEN, shelf.getAdvert().getId());
        reloadShelf();
    }

    void hideAllAdverts() {
        prefs().edit().putBoolean(KEY_ADVERT_CLOSED, true).apply();
        reloadShelf();
    }

    // ---- the red packet ----

    /**
     * The red packet (a quiz with a cash prize) shows to signed-in users while the online
     * parameter shelf_red_packet_switch is on, unless closed today.
     */
    public boolean shouldShowRedPacket() {
        Context context = getActivity();
        return UserSession.isLoggedIn() && AnalyticsTracker.isConfigEnabled(context, "shelf_red_packet_switch")
                && com.arcsoft.hpay100.b.c.a(context, KEY_RED_PACKET_CLOSED, 0) != TimeUtil.getDateNumber();
    }

    public void showRedPacket() {
        this.redPacketView.setVisibility(View.VISIBLE);
        this.redPacketClose.setVisibility(View.VISIBLE);
    }

    /**
     * The red packet's tip shows with it once a day.
     */
    static void refreshRedPacket(HomeShelfFragment fragment) {
        Context context = fragment.getActivity();
        boolean showTip = fragment.redPacketView.getVisibility() == View.VISIBLE
                && com.arcsoft.hpay100.b.c.a(context, KEY_RED_PACKET_TIP, 0) != TimeUtil.getDateNumber();
        fragment.redPacketTip.setVisibility(showTip ? View.VISIBLE : View.GONE);
        if (showTip) {
            com.arcsoft.hpay100.b.c.b(context, KEY_RED_PACKET_TIP, TimeUtil.getDateNumber());
        }
    }

    private static String join(List<String> values) {
        StringBuilder joined = new StringBuilder();
        for (String value : values) {
            joined.append(joined.length() > 0 ? "," : "").append(value);
        }
        return joined.toString();
    }

    final class ItemLongClickListener implements AdapterView.OnItemLongClickListener {
        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            BookShelf shelf = getShelf(position);
            if (shelf == null || adapter.isEditing()) {
                return false;
            }
            showItemMenu(shelf);
            return true;
        }
    }

    final class OptionsDialogListener implements android.content.DialogInterface.OnClickListener {
        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            if (which == 0) {
                startEditing();
            } else if (which == 1) {
                shelfStore.setSortKey(shelfStore.getSortKey() == BookShelfStore.SORT_BY_READ
                        ? BookShelfStore.SORT_BY_UPDATE : BookShelfStore.SORT_BY_READ);
                reloadShelf();
            } else if (which == 2) {
                startActivity(new Intent(getActivity(), ScanTxtFileActivity.class));
            } else {
                startActivity(new Intent(getActivity(), WifiActivity.class));
            }
        }
    }

    final class EditBarClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.shelf_edit_select_all) {
                adapter.selectAll(adapter.getCheckedShelves().size() < adapter.getCount());
            } else if (id == R.id.shelf_edit_delete) {
                List<BookShelf> checked = adapter.getCheckedShelves();
                if (checked.isEmpty()) {
                    ActivityStack.showToast(getActivity(), getString(R.string.shelf_edit_nothing_selected));
                } else {
                    showClearDialog(checked);
                }
            } else {
                updateView();
            }
        }
    }

    final class RedPacketClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            redPacketTip.setVisibility(View.GONE);
            startActivity(H5BaseWebViewActivity.buildIntent(getActivity(), getString(R.string.shelf_red_packet), AppConstants.ANSWER_URL));
        }
    }

    final class RedPacketCloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            com.arcsoft.hpay100.b.c.b(getActivity(), KEY_RED_PACKET_CLOSED, TimeUtil.getDateNumber());
            redPacketView.setVisibility(View.GONE);
            redPacketClose.setVisibility(View.GONE);
            redPacketTip.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the shelf's adverts from the server once.
     */
    final class AdvertTask extends BaseAsyncTask<Void, Void, Advert[]> {
        @Override
        protected Advert[] doInBackground(Void... params) {
            try {
                return ApiClient.getApi().getShelfAdverts();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Advert[] result) {
            if (result != null && getActivity() != null) {
                adverts = new ArrayList<Advert>(Arrays.asList(result));
                if (!adapter.isEditing()) {
                    reloadShelf();
                }
            }
        }
    }

    /**
     * Asks the server what is new in the shelf's books (ids joined by ","); a book with a new
     * chapter is marked unread.
     */
    final class BookUpdateTask extends BaseAsyncTask<String, Void, BookUpdate[]> {
        @Override
        protected BookUpdate[] doInBackground(String... params) {
            if (params[0].isEmpty()) {
                return new BookUpdate[0];
            }
            try {
                return ApiClient.getApi().getBookUpdates(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BookUpdate[] updates) {
            if (updates != null) {
                for (BookUpdate update : updates) {
                    BookReadRecord record = BookReadRecord.get(update.get_id());
                    if (record != null) {
                        record.setUpdate(update.getLastChapter(), update.getChaptersCount(),
                                update.getUpdated() == null ? record.getUpdated() : update.getUpdated().getTime());
                        record.save();
                    }
                }
            }
            if (getActivity() != null) {
                finishRefresh();
                if (!adapter.isEditing()) {
                    reloadShelf();
                }
            }
        }
    }

    // ---- dialogs ----

    private static final String KEY_ACTIVITY_SHOWN = "activity_dialog_shown_id";
    /** The send-voucher activity the server runs, as last fetched. */
    SentVoucherRoot.SendVoucherActivity voucherActivity;

    /**
     * Announces what the server runs: its marketing activity once, then the send-voucher offer
     * to a user who has not received the vouchers yet (at most three times).
     */
    void showMarketingDialogs(ActivityInfoBean activityInfo, SentVoucherRoot voucherRoot) {
        Context context = getActivity();
        boolean introShown = false;
        if (activityInfo != null && activityInfo.isOk() && activityInfo.getDoc() != null
                && !activityInfo.getDoc().get_id().equals(com.arcsoft.hpay100.b.c.f(context, KEY_ACTIVITY_SHOWN, ""))) {
            com.arcsoft.hpay100.b.c.g(context, KEY_ACTIVITY_SHOWN, activityInfo.getDoc().get_id());
            DialogUtil.showActivityIntroDialog(activityInfo, this);
            introShown = true;
        }
        if (voucherRoot == null || !voucherRoot.isOk() || voucherRoot.getActivity() == null) {
            return;
        }
        this.voucherActivity = voucherRoot.getActivity();
        com.arcsoft.hpay100.b.c.b(context, "send_voucher_count", this.voucherActivity.getCurrency());
        com.arcsoft.hpay100.b.c.g(context, "send_voucher_new", "new".equals(this.voucherActivity.getUserTypeLimit()) ? "new" : "");
        if (!introShown && !DialogUtil.isActivityIntroShowing() && !(UserSession.isLoggedIn() && UserSession.hasSentVoucher(context))
                && AnalyticsTracker.shouldShowSendVoucherDialog(context)) {
            DialogUtil.showSendVoucherDialog(this, 0);
            AnalyticsTracker.trackSendVoucherShowed(context, this.voucherActivity.get_id());
        }
    }

    /**
     * The signed-in user takes the send-voucher activity's vouchers; the dialog then tells how it
     * went.
     */
    public void receiveVoucher() {
        if (this.voucherActivity != null && UserSession.isLoggedIn()) {
            new ReceiveVoucherTask().start(UserSession.getToken(), this.voucherActivity.get_id());
        }
    }

    void onVoucherReceived(Root result) {
        Context context = getActivity();
        if (result.isOk()) {
            UserSession.setSentVoucher(context, true);
            com.arcsoft.hpay100.b.c.b(context, "send_voucher_expired_date",
                    System.currentTimeMillis() + this.voucherActivity.getExpiredInSecond() * 1000);
            AnalyticsTracker.trackSendVoucherSucceeded(context, this.voucherActivity.get_id());
            DialogUtil.showSendVoucherDialog(this, 1);
        } else {
            if ("TOKEN_INVALID".equals(result.getCode())) {
                UserSession.handleTokenInvalid(getActivity());
            }
            DialogUtil.voucherFailMessage = result.getMsg() != null ? result.getMsg() : result.getCode();
            DialogUtil.showSendVoucherDialog(this, 2);
        }
    }

    /**
     * Fetches the marketing activity and the send-voucher activity of the channel (params[0]).
     */
    final class MarketingTask extends BaseAsyncTask<String, Void, Object[]> {
        @Override
        protected Object[] doInBackground(String... params) {
            Object[] result = new Object[2];
            try {
                result[0] = ApiClient.getApi().getShelfActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                result[1] = ApiClient.getApi().getSendVoucherActivity(params[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(Object[] result) {
            if (isResumed()) {
                showMarketingDialogs((ActivityInfoBean) result[0], (SentVoucherRoot) result[1]);
            }
        }
    }

    final class ReceiveVoucherTask extends BaseAsyncTask<String, Void, Root> {
        @Override
        protected Root doInBackground(String... params) {
            try {
                return ApiClient.getApi().receiveSendVoucher(params[0], params[1]);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Root result) {
            if (result != null && getActivity() != null) {
                onVoucherReceived(result);
            }
        }
    }
}
