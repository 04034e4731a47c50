package com.sollalix.zhuishushenqi.huawei.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.db.BookReadRecord;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.BatchPayResponse;
import com.sollalix.zhuishushenqi.huawei.task.BaseAsyncTask;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The session: the signed-in account, app and device facts, and the app's own event reporting.
 * Several callers know one member under different names; those names call the same code.
 */
public final class UserSession {
    private static final UserSession instance = new UserSession();
    private static Account account;
    private static boolean accountLoaded;

    private UserSession() {
    }

    public static UserSession getInstance() {
        return instance;
    }

    // ---- account ----

    public static synchronized Account getAccount() {
        if (!accountLoaded) {
            account = (Account) MyApplication.getInstance().loadObject("account");
            accountLoaded = true;
        }
        return account;
    }

    public static synchronized void setAccount(Account newAccount) {
        account = newAccount;
        accountLoaded = true;
    }

    public static Account getCurrentUser() {
        return getAccount();
    }

    public static Account getUser() {
        return getAccount();
    }

    public static Account getCurrent() {
        return getAccount();
    }

    public static boolean isLoggedIn() {
        return getAccount() != null;
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    /**
     * Whether userId is the signed-in user.
     */
    public static boolean isCurrentUser(String userId) {
        Account current = getAccount();
        return current != null && current.getUser() != null && userId != null && userId.equals(current.getUser().getId());
    }

    public static boolean isSelf(String userId) {
        return isCurrentUser(userId);
    }

    /**
     * Signs the user out: the saved account is removed.
     */
    public static void logout(Context context) {
        MyApplication.getInstance().logout();
    }

    public static void clearSession() {
        MyApplication.getInstance().logout();
    }

    /**
     * The server no longer accepts the session token: the user is told and signed out.
     */
    public static void handleTokenInvalid(Activity activity) {
        if (activity != null) {
            ActivityStack.showToast(activity, "登录已失效，请重新登录");
        }
        MyApplication.getInstance().logout();
    }

    public static void onTokenInvalid(Activity activity) {
        handleTokenInvalid(activity);
    }

    /**
     * The session token, or null when nobody is signed in.
     */
    public static String getToken() {
        Account current = getAccount();
        return current == null ? null : current.getToken();
    }

    /**
     * The signed-in user's id, or an anonymous id derived from the device.
     */
    public static String getUserId() {
        return ActivityStack.getUserId(MyApplication.getInstance());
    }

    public static String getSessionId() {
        return getUserId();
    }

    public static String getTrackingId() {
        return getUserId();
    }

    public static String getEventLabel() {
        return getUserId();
    }

    public static String getTrackingValue() {
        return getUserId();
    }

    public static String getSource() {
        return getUserId();
    }

    public static String getEventSource() {
        return getUserId();
    }

    public static String getTrackUser() {
        return getUserId();
    }

    public static String getSessionKey() {
        return getUserId();
    }

    /**
     * A VIP (monthly) member, as the last balance from the server said.
     */
    public static boolean isVipUser(Context context) {
        return isLoggedIn() && com.arcsoft.hpay100.b.c.a(context, "user_account_monthly", false);
    }

    public static boolean isVip(Context context) {
        return isVipUser(context);
    }

    // ---- shelf and purchases ----

    /** How many books the shelf holds at most. */
    public static final int MAX_SHELF_BOOKS = 200;

    /**
     * Whether the shelf holds as many books as it may.
     */
    public static boolean isShelfFull() {
        return BookReadRecord.countOnShelf() >= MAX_SHELF_BOOKS;
    }

    /**
     * Buys count chapters of the book from chapter start on, off the calling thread; a refusal
     * (balance too low) is shown to the user.
     */
    public static void buyChapters(Activity activity, String token, String bookId, String tocId, int start, int count) {
        new BuyChaptersTask(activity, false).start(token, bookId, tocId, String.valueOf(start), String.valueOf(count));
    }

    /**
     * Takes count chapters of the book from chapter start on under the monthly plan; refused when
     * the plan has run out.
     */
    public static void buyMonthly(Activity activity, String token, String bookId, String tocId, int start, int count) {
        new BuyChaptersTask(activity, true).start(token, bookId, tocId, String.valueOf(start), String.valueOf(count));
    }

    static final class BuyChaptersTask extends BaseAsyncTask<String, Void, BatchPayResponse> {
        private final Activity activity;
        private final boolean monthly;

        BuyChaptersTask(Activity activity, boolean monthly) {
            this.activity = activity;
            this.monthly = monthly;
        }

        @Override
        protected BatchPayResponse doInBackground(String... params) {
            try {
                return ApiClient.getApi().buyChapters(params[0], params[1], params[2], params[3], params[4], this.monthly);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(BatchPayResponse response) {
            if (response == null || response.isOk() || this.activity.isFinishing()) {
                return;
            }
            if ("TOKEN_INVALID".equals(response.getCode())) {
                handleTokenInvalid(this.activity);
            } else {
                ActivityStack.showToast(this.activity, this.monthly ? "包月已到期，未能取得章节" : "余额不足，未能购买章节");
            }
        }
    }

    // ---- background tasks ----

    /**
     * True when task may be started again: it is null or has finished.
     */
    public static boolean isTaskFinished(AsyncTask task) {
        return task == null || task.getStatus() == AsyncTask.Status.FINISHED;
    }

    public static boolean isTaskDone(AsyncTask task) {
        return isTaskFinished(task);
    }

    public static boolean isFinished(AsyncTask task) {
        return isTaskFinished(task);
    }

    public static boolean isTaskIdle(AsyncTask task) {
        return isTaskFinished(task);
    }

    // ---- app and device ----

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The distribution channel, from the manifest meta-data UMENG_CHANNEL.
     */
    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Whether this user may be shown entries that some channels keep for signed-in users.
     */
    public static boolean isEligible(Context context) {
        return isLoggedIn();
    }

    public static void setUserAgent(Context context, String userAgent) {
        com.arcsoft.hpay100.b.c.g(context, "user_agent", userAgent);
    }

    public static String getUserAgent(Context context) {
        return com.arcsoft.hpay100.b.c.f(context, "user_agent", "");
    }

    // ---- the app's own event reporting ----

    /**
     * Queues a BI event (code, user, label, extra values) for EventUploader.
     */
    public static void report(Context context, String code, String userId, String label, Map<String, String> extra) {
        Map<String, Object> event = new HashMap<String, Object>();
        event.put("event_code", code);
        event.put("user_id", userId);
        event.put("label", label);
        event.put("channel", getChannel(context));
        event.put("time", System.currentTimeMillis());
        if (extra != null) {
            event.putAll(extra);
        }
        synchronized (MyApplication.pendingEvents) {
            MyApplication.pendingEvents.add(event);
        }
    }

    public static void trackEvent(Context context, String code, String userId, String label, Map<String, String> extra) {
        report(context, code, userId, label, extra);
    }

    public static void logEvent(Context context, String code, String userId, String label, Map<String, String> extra) {
        report(context, code, userId, label, extra);
    }

    public static void reportEvent(Context context, String code, String userId, String label, Map<String, String> extra) {
        report(context, code, userId, label, extra);
    }

    public static void recordEvent(Context context, String code, String userId, String label, Map<String, String> extra) {
        report(context, code, userId, label, extra);
    }

    public static void recordEvent(Context context, String action) {
        recordAction(context, action);
    }

    /**
     * An app-level action: "5" the app came to the foreground, "6" it went to the background.
     */
    public static void recordAction(Context context, String action) {
        report(context, action, getUserId(), null, null);
    }

    /**
     * Tells the server that the user did a task-centre action (keys "fl-..."), off the calling
     * thread.
     */
    public static void recordAction(final String token, final String action) {
        if (token == null) {
            return;
        }
        new Thread() {
            @Override
            public void run() {
                try {
                    ApiClient.getApi().completeTask(token, action);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public static void reportShare(String token, String source) {
        recordAction(token, source);
    }

    // ---- notification read times and client facts (server, uploads) ----

    /**
     * When the user last read the important notifications (ms), "0" when never.
     */
    public static String getLastReadImportantTime(Context context) {
        return com.arcsoft.hpay100.b.c.f(context, "pref_new_imp_notif_time", "0");
    }

    public static void setLastReadImportantTime(Context context, long time) {
        com.arcsoft.hpay100.b.c.g(context, "pref_new_imp_notif_time", String.valueOf(time));
    }

    public static String getLastReadUnimportantTime(Context context) {
        return com.arcsoft.hpay100.b.c.f(context, "pref_new_unimp_notif_time", "0");
    }

    public static void setLastReadUnimportantTime(Context context, long time) {
        com.arcsoft.hpay100.b.c.g(context, "pref_new_unimp_notif_time", String.valueOf(time));
    }

    public static void onImportantNotifCleared(Context context) {
        setLastReadImportantTime(context, System.currentTimeMillis());
    }

    public static void onUnimportantNotifCleared(Context context) {
        setLastReadUnimportantTime(context, System.currentTimeMillis());
    }

    /**
     * The installed version name, "" when unknown.
     */
    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * This installation's id on the server's logs: the device id.
     */
    public static String getClientId(Context context) {
        return com.arcsoft.hpay100.b.c.v(context);
    }

    // ---- blocks ----

    /**
     * A new random id (a UUID), e.g. for the events of one opening of a screen.
     */
    public static String newRandomId() {
        return java.util.UUID.randomUUID().toString();
    }

    /**
     * The text with each of the words in it coloured, as search results show what matched.
     */
    public static CharSequence highlight(String text, String[] words) {
        android.text.SpannableString spannable = new android.text.SpannableString(text);
        for (String word : words) {
            if (word == null || word.isEmpty()) {
                continue;
            }
            for (int start = text.indexOf(word); start >= 0; start = text.indexOf(word, start + word.length())) {
                spannable.setSpan(new android.text.style.ForegroundColorSpan(0xFFF49194), start, start + word.length(),
                        android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannable;
    }

    /**
     * Whether the community shows every author with the default avatar (online parameter
     * community_hide_avatar is "1").
     */
    public static boolean shouldHideAvatar(Context context) {
        return AnalyticsTracker.isConfigEnabled(context, "community_hide_avatar");
    }

    public static void hideKeyboard(Activity activity, android.view.View view) {
        android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---- dialogs ----

    /**
     * Appends text in the given size (sp) and colour to the text view, after what it shows.
     */
    public static void appendStyledText(Context context, TextView textView, String text, int size, int color) {
        SpannableString styled = new SpannableString(text);
        styled.setSpan(new AbsoluteSizeSpan(size, true), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        styled.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.append(styled);
    }

    /**
     * Whether the screen (its class's simple name) may show no marketing dialog: the online
     * parameter dialog_blocked_activities lists such screens, separated by ",".
     */
    public static boolean isDialogBlocked(Activity activity, String name) {
        String blocked = AnalyticsTracker.getConfigValue(activity, "dialog_blocked_activities");
        if (blocked != null && name != null) {
            for (String screen : blocked.split(",")) {
                if (screen.trim().equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Whether this user already received the vouchers of the send-voucher activity.
     */
    public static boolean hasSentVoucher(Context context) {
        return com.arcsoft.hpay100.b.c.a(context, "send_voucher_received", false);
    }

    public static void setSentVoucher(Context context, boolean sent) {
        com.arcsoft.hpay100.b.c.b(context, "send_voucher_received", sent);
    }

    public static Account loadAccount(Context context) {
        return getAccount();
    }

    public static void completeTask(String token, String action) {
        recordAction(token, action);
    }

    public static void recordTask(String token, String action) {
        recordAction(token, action);
    }

    public static String getChannel() {
        return getChannel(MyApplication.getInstance());
    }

    /**
     * The first amount (yuan) a plan's description names, as in "赠30元书券": "30"; "" when it
     * names none.
     */
    public static String extractPrice(String description) {
        Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(description == null ? "" : description);
        return matcher.find() ? matcher.group() : "";
    }

    public static String parseVoucherAmount(String description) {
        return extractPrice(description);
    }

    /** A price in yuan without needless decimals: 6.0 is "6", 6.5 is "6.5". */
    public static String formatPrice(double price) {
        return new DecimalFormat("0.##").format(price);
    }

    /**
     * Which VIP expiry reminder is due, as the last balance from the server said: "currentDay"
     * when the monthly plan ends today, "threeDay" when it ends within three days, each only until
     * it has been shown once; "" otherwise.
     */
    public static String getDialogType() {
        Context context = MyApplication.getInstance();
        if (!isVipUser(context)) {
            return "";
        }
        long end = com.arcsoft.hpay100.b.c.a(context, "user_account_monthly_time", 0L) * 1000;
        if (end <= System.currentTimeMillis()) {
            return "";
        }
        long days = TimeUnit.MILLISECONDS.toDays(middayOf(end) - middayOf(System.currentTimeMillis()));
        if (days == 0) {
            return com.arcsoft.hpay100.b.c.a(context, "vip_over_time_second_showed", false) ? "" : "currentDay";
        }
        if (days <= 3) {
            return com.arcsoft.hpay100.b.c.a(context, "vip_over_time_first_showed", false) ? "" : "threeDay";
        }
        return "";
    }

    private static long middayOf(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 12);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    // ---- usercentre ----

    public static String getVersionName(Context context) {
        return getAppVersion(context);
    }

    /**
     * A screen left the front (page statistics).
     */
    public static void onPagePause(Context context) {
        com.umeng.a.b_2.a(context);
    }

    // ---- community ----

    /**
     * The signed-in account; without one the user is asked to sign in (the sign-in screen opens)
     * and null comes back.
     */
    public static Account requireAccount(Activity activity) {
        Account current = getAccount();
        if (current == null) {
            ActivityStack.showToast(activity, "请登录后再操作");
            activity.startActivity(com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity.createIntent(activity));
        }
        return current;
    }

    public static Account getLoginAccount(Activity activity) {
        return requireAccount(activity);
    }

    /**
     * Whether the user is signed in without a session token of this app's server.
     */
    public static boolean isExternalLogin() {
        return isLoggedIn() && (getToken() == null || getToken().isEmpty());
    }

    // ---- ugcbook ----

    /**
     * The signed-in account, as the screens ask for it; null when nobody is signed in.
     */
    public static Account getAccount(Context context) {
        return getAccount();
    }

    /**
     * The colour the context's theme gives the attribute.
     */
    public static int getAttrColor(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getResources().getColor(value.resourceId) : value.data;
    }

    /**
     * The resource (a drawable) the context's theme gives the attribute.
     */
    public static int getAttrResourceId(Context context, int attr) {
        android.util.TypedValue value = new android.util.TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId;
    }

    // ---- pay ----

    /**
     * The signed-in account; without one the sign-in screen opens and the answer is null.
     */
    public static Account checkLogin(Activity activity) {
        Account account = getAccount();
        if (account == null) {
            activity.startActivity(com.sollalix.zhuishushenqi.huawei.ui.user.AuthLoginActivity.createIntent(activity));
        }
        return account;
    }

    // ---- links ----

    /**
     * The resource the screen's theme gives the attribute, or 0 when it gives none.
     */
    public static int resolveAttribute(Context context, int attr) {
        return getAttrResourceId(context, attr);
    }

    // ---- reader ----

    /**
     * How many pages of pageSize hold count items.
     */
    public static int pageCount(int count, int pageSize) {
        return (count + pageSize - 1) / pageSize;
    }

    /**
     * The text in traditional characters when the reader is set to show them ("convert_t"); as
     * it is when the conversion table cannot be read.
     */
    public static String localizeText(Context context, String text) {
        if (text == null || !com.arcsoft.hpay100.b.c.a(context, "convert_t", false)) {
            return text;
        }
        StringBuilder converted = new StringBuilder(text.length());
        try {
            ChineseCharConverter converter = ChineseCharConverter.getInstance(context);
            for (int i = 0; i < text.length(); i++) {
                converted.append(converter.convert(text.charAt(i)));
            }
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return text;
        }
        return converted.toString();
    }
    // ---- reader: settings, pay, sources, comments, adverts ----

    /** Chapters of the book read now are bought as they come: a signed-in user has switched it on. */
    public static boolean isAutoBuyOn(Context context) {
        return isLoggedIn() && com.arcsoft.hpay100.b.c.a(context, "auto_buy_chapter" + ReaderDefaults.keySuffix, false);
    }

    /** A comment can be answered when somebody is signed in and it is not the user's own. */
    public static boolean canReplyTo(String userId) {
        return isLoggedIn() && userId != null && !userId.equals(getUserId());
    }

    public static void hideSoftInput(Activity activity, TextView view) {
        hideKeyboard(activity, view);
    }

    /** The book is read from the source mode from now on (5 the mixed source, 9 the official one). */
    public static void saveSourceMode(String bookId, int mode) {
        BookReadRecord record = BookReadRecord.get(bookId);
        if (record != null) {
            record.setReadMode(mode);
            record.save();
        }
    }

    // The device as the ad networks' requests describe it.

    public static String createRequestId() {
        return newRandomId();
    }

    public static String getAndroidId() {
        return com.arcsoft.hpay100.b.c.v(MyApplication.getInstance());
    }

    public static String getDeviceId() {
        return getAndroidId();
    }

    public static String getFallbackDeviceId() {
        return getAndroidId();
    }

    /** The IMEI is not readable by the app: "0". */
    public static String getImei(Context context) {
        return "0";
    }

    /** The device's address on its network, "" without one. */
    public static String getIpAddress(Context context) {
        try {
            for (java.net.NetworkInterface networkInterface : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
                for (java.net.InetAddress address : java.util.Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof java.net.Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /** The MAC address is not readable by the app: "". */
    public static String getMacAddress() {
        return "";
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getScreenWidth(Context context) {
        return String.valueOf(com.arcsoft.hpay100.b.c.r(context)[0]);
    }

    public static String getScreenHeight(Context context) {
        return String.valueOf(com.arcsoft.hpay100.b.c.r(context)[1]);
    }

    public static boolean isPhone(Context context) {
        android.telephony.TelephonyManager manager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager != null && manager.getPhoneType() != android.telephony.TelephonyManager.PHONE_TYPE_NONE;
    }

    // ---- epub reader ----

    /** A chapter's link in the form its download's URL and file name take (URL-encoded UTF-8). */
    public static String encode(String link) {
        try {
            return java.net.URLEncoder.encode(link, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether the readers are set to the night theme ("night_mode"). */
    public static boolean isNightMode(Context context) {
        return com.arcsoft.hpay100.b.c.a(context, "night_mode", false);
    }

    /**
     * Whether the bought chapters' keys come from the free purchase of new users (online parameter
     * "switch_free_buy" = "1").
     */
    public static boolean isFreeBuyEnabled(Context context) {
        return com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker.isConfigEnabled(context, "switch_free_buy");
    }

    // ---- local txt, mystery books ----

    /** The height of the system's status bar in pixels; 0 when the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : context.getResources().getDimensionPixelSize(id);
    }

    // ---- game centre ----

    private static final String LOCAL_GAMES = "local_micro_games";

    /**
     * Plays a game: a micro game in its page, an installed app by starting it; any other opens its
     * details, where it is downloaded.
     */
    public static void openGame(Activity activity, com.sollalix.zhuishushenqi.huawei.model.Game game) {
        if (game.isH5Game()) {
            launchMicroGame(activity, game);
        } else if (isAppInstalled(activity, game.getAndroidPackageName())) {
            launchApp(activity, game.getAndroidPackageName());
        } else {
            activity.startActivity(com.sollalix.zhuishushenqi.huawei.ui.game.GameDetailActivity.createIntent(activity, game.get_id()));
        }
    }

    /** Plays a micro game played before on this device. */
    public static void openLocalGame(Activity activity, com.sollalix.zhuishushenqi.huawei.model.Game game) {
        launchMicroGame(activity, game);
    }

    /**
     * Opens the micro game's page in the app and keeps the game first among the device's played
     * micro games.
     */
    public static void launchMicroGame(Context context, com.sollalix.zhuishushenqi.huawei.model.Game game) {
        java.util.List<com.sollalix.zhuishushenqi.huawei.model.Game> games = getLocalGames(context);
        for (java.util.Iterator<com.sollalix.zhuishushenqi.huawei.model.Game> it = games.iterator(); it.hasNext();) {
            if (it.next().get_id().equals(game.get_id())) {
                it.remove();
            }
        }
        games.add(0, game);
        context.getSharedPreferences(LOCAL_GAMES, Context.MODE_PRIVATE).edit().putString(LOCAL_GAMES, JsonUtils.toJson(games)).apply();
        android.content.Intent intent = com.sollalix.zhuishushenqi.huawei.ui.user.H5BaseWebViewActivity.buildIntent(context, game.getName(), game.getH5Url());
        if (!(context instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The micro games played on this device, the last played first. */
    public static java.util.List<com.sollalix.zhuishushenqi.huawei.model.Game> getLocalGames(Context context) {
        String json = context.getSharedPreferences(LOCAL_GAMES, Context.MODE_PRIVATE).getString(LOCAL_GAMES, null);
        java.util.List<com.sollalix.zhuishushenqi.huawei.model.Game> games = new java.util.ArrayList<com.sollalix.zhuishushenqi.huawei.model.Game>();
        if (json != null) {
            games.addAll(java.util.Arrays.asList(JsonUtils.fromJson(json, com.sollalix.zhuishushenqi.huawei.model.Game[].class)));
        }
        return games;
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return packageName != null && context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /** Starts the installed app of the package; nothing happens when it is not installed. */
    public static void launchApp(Context context, String packageName) {
        android.content.Intent intent = packageName == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        }
    }

    public static void copyToClipboard(Context context, String text) {
        ((android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(android.content.ClipData.newPlainText(null, text));
    }

    // ---- comics ----

    /** The link as one segment of a URL's path (the picture host's). */
    public static String encodePath(String link) {
        return encode(link);
    }

    /** The bytes free for the app on the volume of path. */
    public static long getAvailableSpace(java.io.File path) {
        return new android.os.StatFs(path.getPath()).getAvailableBytes();
    }

    public static long getTotalSpace(java.io.File path) {
        return new android.os.StatFs(path.getPath()).getTotalBytes();
    }

    /** What is free of the volume of path, and its size, as the download screens show it. */
    public static String getAvailableSpaceText(Context context, java.io.File path) {
        return "剩余空间" + android.text.format.Formatter.formatFileSize(context, getAvailableSpace(path)) + "/共"
                + android.text.format.Formatter.formatFileSize(context, getTotalSpace(path));
    }

    /** Whether a promotion makes every comic chapter free to read (online parameter cartoon_all_free is "1"). */
    public static boolean isAllChaptersFree(Context context) {
        return AnalyticsTracker.isConfigEnabled(context, "cartoon_all_free");
    }

    /**
     * Opens the purchase of a comic's chapters (orders from 1) that a download needs; title names
     * the purchase, freeCount the chapters of the download that need none.
     */
    public static void buyChapters(Activity activity, String bookId, String tocId, String title, java.util.List<String> orders, int freeCount) {
        activity.startActivity(com.sollalix.zhuishushenqi.huawei.reader.cartoon.CartoonBatchUIActivity.createIntent(activity, bookId, tocId, title, orders, freeCount));
    }

    /**
     * Tells that the comic's VIP chapter title (and the ones after it) download only for a
     * monthly member, and offers the monthly plan; freeCount chapters of the selection are free.
     */
    public static void showVipPurchaseDialog(Activity activity, String bookId, String tocId, String title, String bookTitle, int freeCount) {
        new android.app.AlertDialog.Builder(activity).setTitle(bookTitle)
                .setMessage("“" + title + "”等章节为VIP章节，开通包月后可下载" + (freeCount > 0 ? "；其余" + freeCount + "章可免费下载" : ""))
                .setPositiveButton("开通包月", new MonthlyOfferListener(activity)).setNegativeButton("取消", null).show();
    }

    static final class MonthlyOfferListener implements android.content.DialogInterface.OnClickListener {
        private final Activity activity;

        MonthlyOfferListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(android.content.DialogInterface dialog, int which) {
            new MonthlyPaymentNavigator(this.activity).openPaymentPage("cartoon_download");
        }
    }
}
