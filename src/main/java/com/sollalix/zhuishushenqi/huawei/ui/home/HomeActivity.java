package com.sollalix.zhuishushenqi.huawei.ui.home;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.squareup.otto.Subscribe;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.R;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.event.AccountEvent;
import com.sollalix.zhuishushenqi.huawei.event.BookShelfRefreshEvent;
import com.sollalix.zhuishushenqi.huawei.event.ChapterEvent;
import com.sollalix.zhuishushenqi.huawei.event.EventBus;
import com.sollalix.zhuishushenqi.huawei.event.GenderChangedEvent;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.BookInfo;
import com.sollalix.zhuishushenqi.huawei.model.RemoteBookShelf;
import com.sollalix.zhuishushenqi.huawei.ui.search.NewSearchActivity;
import com.sollalix.zhuishushenqi.huawei.util.ActivityStack;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.DialogUtil;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The home screen: the shelf, community and discover tabs, the search button, the menu (MENU key
 * or a tab's menu button), the exit and clear-cache dialogs, and the sync of the shelf with the
 * signed-in user's shelf on the server.
 */
public class HomeActivity extends HomeParentActivity {
    static final String TAG_SHELF = "home_shelf";
    static final String TAG_TOPIC = "home_topic";
    static final String TAG_FIND = "home_find";
    /** Shelf downloads and uploads run one after another, in the order they were asked for. */
    private static final ExecutorService SYNC_EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private ViewPager viewPager;
    private TextView[] tabs;
    private PopupWindow menu;
    /** The user's shelf on the server as last fetched, which a sync applies. */
    RemoteBookShelf remoteShelf;
    private final BroadcastReceiver themeReceiver = new ThemeChangedReceiver();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        this.viewPager = (ViewPager) findViewById(R.id.home_pager);
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setAdapter(new HomePagerAdapter());
        this.tabs = new TextView[]{(TextView) findViewById(R.id.home_tab_shelf), (TextView) findViewById(R.id.home_tab_topic),
                (TextView) findViewById(R.id.home_tab_find)};
        for (int i = 0; i < this.tabs.length; i++) {
            this.tabs[i].setOnClickListener(new TabClickListener(i));
        }
        this.viewPager.addOnPageChangeListener(new TabPageChangeListener());
        findViewById(R.id.home_search).setOnClickListener(new SearchClickListener());
        selectTab(0);
        EventBus.getInstance().register(this);
        registerReceiver(this.themeReceiver, new IntentFilter("broadcastOnThemeChanged"));
        if (UserSession.isLoggedIn()) {
            checkBookShelf(UserSession.getToken());
        }
        askGender();
    }

    @Override
    protected void onDestroy() {
        EventBus.getInstance().unregister(this);
        unregisterReceiver(this.themeReceiver);
        if (this.menu != null) {
            this.menu.dismiss();
        }
        super.onDestroy();
    }

    private void selectTab(int position) {
        for (int i = 0; i < this.tabs.length; i++) {
            this.tabs[i].setSelected(i == position);
        }
    }

    private HomeShelfFragment getShelfFragment() {
        return (HomeShelfFragment) getSupportFragmentManager().findFragmentByTag(TAG_SHELF);
    }

    // ---- menu ----

    /**
     * Opens the menu (a tab's menu button).
     */
    public void openMenu() {
        if (this.menu == null) {
            View content = LayoutInflater.from(this).inflate(R.layout.popup_home_menu, null);
            content.setFocusableInTouchMode(true);
            content.setOnKeyListener(new HomeMenuKeyListener(this));
            MenuItemClickListener listener = new MenuItemClickListener();
            content.findViewById(R.id.home_menu_options).setOnClickListener(listener);
            content.findViewById(R.id.home_menu_night).setOnClickListener(listener);
            content.findViewById(R.id.home_menu_clear_cache).setOnClickListener(listener);
            content.findViewById(R.id.home_menu_exit).setOnClickListener(listener);
            this.menu = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            this.menu.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.menu_background)));
            this.menu.setOnDismissListener(new HomeDismissListener(this));
        }
        ((TextView) this.menu.getContentView().findViewById(R.id.home_menu_night)).setText(
                com.arcsoft.hpay100.b.c.a(this, "customer_night_theme", false) ? R.string.home_menu_day : R.string.home_menu_night);
        this.menu.showAtLocation(getWindow().getDecorView(), Gravity.TOP | Gravity.LEFT, 0, 0);
    }

    /**
     * The MENU key: opens the menu, or closes it when it is open.
     */
    public void showMenu() {
        if (this.menu != null && this.menu.isShowing()) {
            this.menu.dismiss();
        } else {
            openMenu();
        }
    }

    /**
     * The menu closed; the next MENU key opens it again.
     */
    public void onPopupDismissed() {
        getWindow().getDecorView().requestFocus();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU && event.getRepeatCount() == 0) {
            showMenu();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Asks before leaving the app; with an audiobook playing, leaving also stops the player.
     */
    void showExitDialog() {
        boolean playing = PlayerManager.isPlaying();
        new AlertDialog.Builder(this).setMessage(playing ? R.string.home_exit_playing : R.string.home_exit)
                .setPositiveButton(R.string.home_exit_confirm, playing ? new ExitClearCacheListener(this) : new ExitConfirmListener(this))
                .setNegativeButton(R.string.cancel, null).show();
    }

    void showClearCacheDialog() {
        new AlertDialog.Builder(this).setMessage(R.string.home_clear_cache_message)
                .setPositiveButton(R.string.home_clear_cache_confirm, new ClearCacheConfirmListener())
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Switches between the day and the night theme; the transparent screen tells the open
     * screens.
     */
    void toggleNightTheme() {
        boolean night = !com.arcsoft.hpay100.b.c.a(this, "customer_night_theme", false);
        com.arcsoft.hpay100.b.c.b(this, "customer_night_theme", night);
        if (night) {
            AnalyticsTracker.recordNightThemeStart(this);
        } else {
            AnalyticsTracker.trackNightThemePeriod(this);
        }
        startActivity(new Intent(this, HomeTransparentActivity.class));
    }

    // ---- shelf sync ----

    @Subscribe
    public void onAccountChanged(AccountEvent event) {
        if (event.getAccount() != null && event.getAccount().getToken() != null) {
            checkBookShelf(event.getAccount().getToken());
        }
        NotifCountManager.getInstance(this).refreshCounts(event.getAccount());
        askGender();
    }

    /**
     * A pull on the shelf also compares it with the server's.
     */
    @Subscribe
    public void onShelfRefresh(BookShelfRefreshEvent event) {
        if (UserSession.isLoggedIn()) {
            checkBookShelf(UserSession.getToken());
        }
    }

    /**
     * Fetches the user's shelf on the server and compares it with this device's: when one holds
     * all the other's books the two are merged, and when each holds books the other lacks the
     * user chooses (merge both, or keep the server's).
     */
    void checkBookShelf(final String token) {
        SYNC_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                RemoteBookShelf remote = null;
                try {
                    remote = ApiClient.getApi().getBookShelf(token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final RemoteBookShelf result = remote;
                MAIN_HANDLER.post(new Runnable() {
                    @Override
                    public void run() {
                        onRemoteShelf(token, result);
                    }
                });
            }
        });
    }

    void onRemoteShelf(String token, RemoteBookShelf remote) {
        if (remote == null || isFinishing()) {
            return;
        }
        if (!remote.isOk()) {
            if ("TOKEN_INVALID".equals(remote.getCode())) {
                UserSession.handleTokenInvalid(this);
            }
            return;
        }
        this.remoteShelf = remote;
        Set<String> local = new HashSet<String>();
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            local.add(record.getBookId());
        }
        Set<String> server = remoteIds(remote);
        if (local.equals(server)) {
            return;
        }
        if (local.containsAll(server) || server.containsAll(local)) {
            syncBookShelf(this, token, true);
        } else {
            showSyncDialog(token);
        }
    }

    private void showSyncDialog(String token) {
        View content = LayoutInflater.from(this).inflate(R.layout.dialog_shelf_sync, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(content).create();
        content.findViewById(R.id.shelf_sync_merge).setOnClickListener(new ConfirmSyncListener(this, dialog, token));
        content.findViewById(R.id.shelf_sync_remote).setOnClickListener(new ConfirmNoSyncListener(this, dialog, token));
        content.findViewById(R.id.shelf_sync_cancel).setOnClickListener(new DialogDismissListener(this, dialog));
        dialog.show();
    }

    /**
     * Applies the server's shelf as last fetched: with merge the shelf keeps this device's books
     * as well and the union goes back to the server; without, it becomes the server's.
     */
    static void syncBookShelf(HomeActivity activity, String token, boolean merge) {
        if (activity.remoteShelf == null) {
            return;
        }
        applyRemoteShelf(activity.remoteShelf, merge);
        if (merge) {
            uploadBookShelf(token);
        }
        HomeShelfFragment shelf = activity.getShelfFragment();
        if (shelf != null && shelf.getView() != null) {
            shelf.reloadShelf();
        }
    }

    private static Set<String> remoteIds(RemoteBookShelf remote) {
        Set<String> ids = new HashSet<String>();
        for (RemoteBookShelf.Book[] books : new RemoteBookShelf.Book[][]{remote.getBookShelfs(), remote.getFeedingBooks()}) {
            if (books != null) {
                for (RemoteBookShelf.Book book : books) {
                    ids.add(book.getId());
                }
            }
        }
        return ids;
    }

    /**
     * Puts the server's books on this device's shelf (its feeding books in the feeding area);
     * unless merge, books only this device had are taken off.
     */
    static void applyRemoteShelf(RemoteBookShelf remote, boolean merge) {
        Set<String> ids = remoteIds(remote);
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            if (!merge && !ids.contains(record.getBookId())) {
                record.setOnShelf(false);
                record.setFeeding(false);
                record.save();
            }
        }
        putOnShelf(remote.getBookShelfs(), false);
        putOnShelf(remote.getFeedingBooks(), true);
    }

    private static void putOnShelf(RemoteBookShelf.Book[] books, boolean feeding) {
        if (books == null) {
            return;
        }
        for (RemoteBookShelf.Book book : books) {
            BookReadRecord record = BookReadRecord.getOnShelf(book.getId());
            if (record == null) {
                BookInfo info = new BookInfo();
                info.setId(book.getId());
                info.setTitle(book.getTitle());
                info.setAuthor(book.getAuthor());
                info.setCover(book.getCover());
                info.setLastChapter(book.getLastChapter());
                info.setUpdated(book.getUpdated());
                info.setChaptersCount(book.getChaptersCount());
                info.setAllowMonthly(book.isAllowMonthly());
                info.set_gg(book.is_gg());
                info.set_le(book.is_le());
                info.set_ss(book.is_ss());
                record = BookReadRecord.create(info);
            }
            if (record.isFeeding() != feeding) {
                record.setFeeding(feeding);
                record.save();
            }
        }
    }

    /**
     * Sends this device's shelf to the server as the user's shelf, after the syncs asked for
     * before.
     */
    public static void uploadBookShelf(final String token) {
        final List<String> books = new ArrayList<String>();
        final List<String> feeding = new ArrayList<String>();
        for (BookReadRecord record : BookReadRecord.getAllOnShelf()) {
            (record.isFeeding() ? feeding : books).add(record.getBookId());
        }
        SYNC_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    ApiClient.getApi().uploadBookShelf(token, join(books), join(feeding));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static String join(List<String> ids) {
        StringBuilder joined = new StringBuilder();
        for (String id : ids) {
            joined.append(joined.length() > 0 ? "," : "").append(id);
        }
        return joined.toString();
    }

    // ---- inner classes ----

    final class HomePagerAdapter extends ZssqFragmentPagerAdapter {
        HomePagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getFragment(int position) {
            switch (position) {
                case 0:
                    return new HomeShelfFragment();
                case 1:
                    return new NewHomeTopicFragment();
                default:
                    return HomeFindFragment.newInstance(null);
            }
        }

        @Override
        protected String getFragmentTag(int position) {
            return new String[]{TAG_SHELF, TAG_TOPIC, TAG_FIND}[position];
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs[position].getText();
        }
    }

    final class TabClickListener implements View.OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            viewPager.setCurrentItem(this.position);
        }
    }

    /**
     * Opens the search screen.
     */
    final class SearchClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            startActivity(NewSearchActivity.createIntent(HomeActivity.this));
        }
    }

    final class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    }

    final class MenuItemClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            menu.dismiss();
            int id = v.getId();
            AnalyticsTracker.trackHomeAbMenuClick(HomeActivity.this, ((TextView) v).getText().toString());
            if (id == R.id.home_menu_options) {
                viewPager.setCurrentItem(0);
                HomeShelfFragment shelf = getShelfFragment();
                if (shelf != null) {
                    shelf.showOptionsDialog();
                }
            } else if (id == R.id.home_menu_night) {
                toggleNightTheme();
            } else if (id == R.id.home_menu_clear_cache) {
                showClearCacheDialog();
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * Deletes the cached chapters and other cached files.
     */
    final class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            com.arcsoft.hpay100.b.c.y(AppConstants.bookDir);
            com.arcsoft.hpay100.b.c.y(AppConstants.cacheDir);
            ActivityStack.showToast(HomeActivity.this, getString(R.string.home_clear_cache_done));
        }
    }

    /**
     * The theme changed: the home screen is built again in it.
     */
    final class ThemeChangedReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            recreate();
        }
    }

    // ---- dialogs ----

    @Override
    protected void onResume() {
        super.onResume();
        showVipReminder();
        showNotifMark();
    }

    /**
     * A monthly member is reminded that the plan ends: once in its last three days, once on its
     * last day.
     */
    void showVipReminder() {
        String type = UserSession.getDialogType();
        if ("currentDay".equals(type) || "threeDay".equals(type)) {
            DialogUtil.showVipOvertimeDialog(this, type);
        }
    }

    /**
     * A signed-in user whose gender the app does not know is asked for it.
     */
    void askGender() {
        Account account = UserSession.getAccount();
        if (account != null && account.getUser() != null && TextUtils.isEmpty(account.getUser().getGender())) {
            DialogUtil.showGenderChooseDialog(this);
        }
    }

    /**
     * The server took the gender the user chose: the account keeps it across starts.
     */
    @Subscribe
    public void onGenderChanged(GenderChangedEvent event) {
        Account account = UserSession.getAccount();
        if (account != null) {
            MyApplication.getInstance().saveAccount(account);
        }
    }

    // ---- messages ----

    /**
     * The unread mark on the community tab: the count of new important notifications, a dot when
     * only unimportant ones are new, nothing otherwise.
     */
    void showNotifMark() {
        int state = NotifCountManager.getInstance(this).getNotifState();
        TextView mark = (TextView) findViewById(R.id.home_notif_mark);
        mark.setVisibility(state == 0 ? View.GONE : View.VISIBLE);
        mark.setText(state > 0 ? String.valueOf(state) : "");
    }

    @Subscribe
    public void onNotifCountChanged(ChapterEvent event) {
        showNotifMark();
    }
}
