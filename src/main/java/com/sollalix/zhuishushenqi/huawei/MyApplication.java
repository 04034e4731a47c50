package com.sollalix.zhuishushenqi.huawei;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Process;

import com.activeandroid.ActiveAndroid;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.sollalix.zhuishushenqi.huawei.api.ApiClient;
import com.sollalix.zhuishushenqi.huawei.event2.EventUploader;
import com.sollalix.zhuishushenqi.huawei.install.InstallReporter;
import com.sollalix.zhuishushenqi.huawei.model.Account;
import com.sollalix.zhuishushenqi.huawei.model.HWMonthlyChargePlan;
import com.sollalix.zhuishushenqi.huawei.model.PhoneAppInstallBean;
import com.sollalix.zhuishushenqi.huawei.model.ShareBean;
import com.sollalix.zhuishushenqi.huawei.model.UserAttribute;
import com.sollalix.zhuishushenqi.huawei.onlineconfig.OnlineConfigLoader;
import com.sollalix.zhuishushenqi.huawei.reader.Reader;
import com.sollalix.zhuishushenqi.huawei.request.upload.ReadingBehaviorUploader;
import com.sollalix.zhuishushenqi.huawei.util.AnalyticsTracker;
import com.sollalix.zhuishushenqi.huawei.util.JsonUtils;
import com.sollalix.zhuishushenqi.huawei.util.NotifCountManager;
import com.sollalix.zhuishushenqi.huawei.util.PlayerManager;
import com.sollalix.zhuishushenqi.huawei.util.UserSession;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

/**
 * The application: starts the lifecycle tracker, the background init thread, the online-config
 * listener and the speech-resource copy, and holds the process-wide state that screens share.
 */
public class MyApplication extends Application {
    private static MyApplication instance;

    public static boolean wentToBackground;
    public static boolean isForeground;
    public static boolean newUserActionEnabled;
    /** A dialog of DialogUtil is on screen. */
    public static boolean dialogShowing;
    /** The next advert APK download asks for confirmation first. */
    public static boolean apkConfirmPending;
    /** The reader's current mode (1 scroll ... 5 default). */
    public static int readMode;
    /** The voucher amount a marketing dialog announces; "" when the server gave none. */
    public static String voucherAmount = "";
    /** The user was asked whether to download a book of the official source. */
    public static boolean officialSourcePrompted;
    /** BI events waiting for EventUploader; cleared after an accepted upload. */
    public static List pendingEvents = new ArrayList();
    /** Reading samples waiting for ReadingBehaviorUploader; cleared after an accepted upload. */
    public static List readingBehaviorList = new ArrayList();
    /** The A/B-test groups this user is in; one set under the three names screens use. */
    public static Collection<String> abTestGroups = new HashSet<String>();
    public static Collection<String> recommendTags = abTestGroups;
    public static Collection<String> experimentIds = abTestGroups;

    int startedActivityCount;
    Activity foregroundActivity;
    WeakReference<Activity> resumedActivity;

    /** The reading session of the book open in the reader, or null. */
    private Reader reader;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ActiveAndroid.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        PlayerManager.getInstance().init2();
        registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(this, getProcessName(this)));
        // before anything can queue or upload: what the last process left queued comes first
        restoreQueuedUploads();
        new AppInitThread(this).start();
        com.umeng.a.b_2.a(this, new StartupInitializer(this));
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new FileSyncTask(this));
    }

    /**
     * Work that must not hold up the first screen.
     */
    void runBackgroundInit() {
        ApiClient.init();
        OnlineConfigLoader.fetchOnlineConfig();
        AnalyticsTracker.ensureConfigLoaded(this);
        uploadQueued();
        reportInstalledApps();
        NotifCountManager.getInstance(this).refreshCounts(UserSession.getAccount());
    }

    /**
     * The speech resources are in place for reading aloud: copied now when the start has not yet.
     */
    public void prepare() {
        new FileSyncTask(this).run();
    }

    public Reader getReader() {
        return this.reader;
    }

    public void setReader(Reader reader) {
        this.reader = reader;
    }

    /**
     * Keeps the signed-in account across starts; UserSession reads it back.
     */
    public void saveAccount(Account account) {
        saveObject(account, "account");
        UserSession.setAccount(account);
    }

    /**
     * Forgets the signed-in account.
     */
    public void logout() {
        new File(getFilesDir(), "account").delete();
        UserSession.setAccount(null);
    }

    /**
     * Serializes the object into the app's private files under key; failures are printed.
     */
    public boolean saveObject(Serializable object, String key) {
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(getFilesDir(), key)))) {
            out.writeObject(object);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * What saveObject stored under key, or null.
     */
    public Object loadObject(String key) {
        File file = new File(getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String getProcessName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /**
     * Keeps the WebView's user agent for requests that must look like the browser (UA, token).
     */
    final class UserAgentTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            UserSession.setUserAgent(MyApplication.this, params[0]);
            return null;
        }
    }

    // ---- queued uploads ----

    /**
     * Sends the queued BI events and reading samples (at start and when the app goes to the
     * background). A copy is saved first, so what is not accepted before the process ends is sent
     * at the next start; an accepted upload deletes the copy (c.t()).
     */
    public static void uploadQueued() {
        ArrayList<List> queues = new ArrayList<List>();
        synchronized (pendingEvents) {
            queues.add(new ArrayList(pendingEvents));
        }
        synchronized (readingBehaviorList) {
            queues.add(new ArrayList(readingBehaviorList));
        }
        if (queues.get(0).isEmpty() && queues.get(1).isEmpty()) {
            return;
        }
        getInstance().saveObject(queues, com.arcsoft.hpay100.b.c.QUEUED_UPLOADS);
        if (!queues.get(0).isEmpty()) {
            EventUploader.upload(JsonUtils.toJson(queues.get(0)));
        }
        if (!queues.get(1).isEmpty()) {
            ReadingBehaviorUploader.submitBehavior(JsonUtils.toJson(queues.get(1)));
        }
    }

    private void restoreQueuedUploads() {
        Object saved = loadObject(com.arcsoft.hpay100.b.c.QUEUED_UPLOADS);
        if (saved instanceof List && ((List) saved).size() == 2) {
            synchronized (pendingEvents) {
                pendingEvents.addAll(0, (List) ((List) saved).get(0));
            }
            synchronized (readingBehaviorList) {
                readingBehaviorList.addAll(0, (List) ((List) saved).get(1));
            }
        }
    }

    /**
     * Reports the apps installed on this device, once a day.
     */
    private void reportInstalledApps() {
        String today = new java.text.SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
        if (today.equals(com.arcsoft.hpay100.b.c.f(this, "install_report_day", ""))) {
            return;
        }
        com.arcsoft.hpay100.b.c.g(this, "install_report_day", today);
        List<PhoneAppInstallBean.App_Packages> apps = new ArrayList<PhoneAppInstallBean.App_Packages>();
        for (android.content.pm.ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            apps.add(new PhoneAppInstallBean.App_Packages(info.packageName, String.valueOf(info.loadLabel(getPackageManager()))));
        }
        String now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        InstallReporter.reportInstall(PhoneAppInstallBean.initAppEventActionParam(apps, UserSession.getUserId(),
                UserSession.getClientId(this), now, null, null, null, null, null, null, null, null));
    }

    // ---- blocks ----

    /**
     * The book whose community or details, or the mystery book, were opened last (the reader's end
     * page and the mystery book's shelf button read it).
     */
    private com.sollalix.zhuishushenqi.huawei.model.BookInfo bookInfo;

    public void setBookInfo(com.sollalix.zhuishushenqi.huawei.model.BookInfo bookInfo) {
        this.bookInfo = bookInfo;
    }

    /** The book whose details were shown last. */
    public com.sollalix.zhuishushenqi.huawei.model.BookInfo getBookInfo() {
        return this.bookInfo;
    }

    /** The source mode the reader switched to last (9: the official source). */
    public static int sourceMode;

    public void setSourceMode(int mode) {
        sourceMode = mode;
    }

    /** The book's source changes: the toc and chapters kept from the old one are dropped. */
    public void resetBookSource(String bookId) {
        com.arcsoft.hpay100.b.c.y(AppConstants.bookDir + java.io.File.separator + bookId);
        com.arcsoft.hpay100.b.c.z(AppConstants.cacheDir + "toc_" + bookId);
    }

    public com.sollalix.zhuishushenqi.huawei.model.BookInfo getCurrentBookInfo() {
        return this.bookInfo;
    }

    // ---- dialogs ----

    /** An old user's update vouchers wait to be announced. */
    public static boolean voucherPending;
    /** The charge page was closed since it was last opened. */
    public static boolean chargePageClosed;
    /** The price (yuan) of the charge plan chosen last. */
    public static float chargePrice;
    /** A monthly plan was opened in the last five minutes. */
    public static boolean monthlyOpened;
    /** The monthly plan the user is paying for. */
    public HWMonthlyChargePlan.ProductsBean selectedProduct;
    private UserAttribute userAttribute;
    /** What the welfare centre's daily share sends. */
    private ShareBean share;

    public UserAttribute getUserAttribute() {
        return this.userAttribute;
    }

    public void setUserAttribute(UserAttribute userAttribute) {
        this.userAttribute = userAttribute;
    }

    public ShareBean getShareBean() {
        return this.share;
    }

    public void setShare(ShareBean share) {
        this.share = share;
    }

    // ---- usercentre ----

    /** A sign-out is reported as the app event "3" (off unless set). */
    public static boolean loggingEnabled;
}
