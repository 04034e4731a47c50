package com.sollalix.zhuishushenqi.huawei;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants: cache directories, page URLs and sync settings.
 */
public final class AppConstants {
    /** Online parameters are fetched again when the last sync is older than this (milliseconds). */
    public static final long ONLINE_PARAMS_EXPIRE_TIME = 6 * 60 * 60 * 1000L;
    /** Key of the last online-parameter sync time in the "zs_online_param" preferences. */
    public static final String KEY_ONLINE_PARAMS_SYNC_TIME = "online_params_sync_time";

    /** The external storage's root, under which the downloaded comics lie (CartoonPath). */
    public static final String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /** The app's folder on external storage. */
    public static final String rootDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "NovelReader";
    /** Cached chapters, one folder per book id. */
    public static final String bookDir = rootDir + File.separator + "book";
    /** Other cached files; ends with a separator, callers append a file name. */
    public static final String cacheDir = rootDir + File.separator + "cache" + File.separator;
    /** The books sent over Wi-Fi (WifiActivity). */
    public static final String bookDirectory = rootDir + File.separator + "upload";

    /** The web pages of the app's H5 host. */
    private static final String H5_HOST = "https://h5.reader.example";
    public static final String RANK_URL = H5_HOST + "/rank/index.html";
    public static final String rankUrl = RANK_URL;
    public static final String CATEGORY_URL = H5_HOST + "/category/index.html";
    public static final String categoryUrl = CATEGORY_URL;
    public static final String TOPIC_BOOK_LIST_URL = H5_HOST + "/booklist/index.html";
    public static final String BOOK_CITY_URL = H5_HOST + "/bookcity/index.html";
    public static final String VIP_AREA_URL = H5_HOST + "/vip/index.html";
    public static final String FREE_AREA_URL = H5_HOST + "/free/index.html";
    public static final String COMIC_AREA_URL = H5_HOST + "/comic/index.html";
    public static final String RECOMMEND_URL = H5_HOST + "/recommend/index.html";
    /** The quiz page of the red-packet dialog. */
    public static final String ANSWER_URL = H5_HOST + "/answer/index.html";

    private AppConstants() {
    }

    // ---- search ----

    /** The search screens' history and hot words (cacheDir, under the name they use). */
    public static final String SEARCH_CACHE_DIR = cacheDir;
    /** The search hot words of the list screen; apart from cacheDir. */
    public static final String hotCacheDir = rootDir + File.separator + "hot" + File.separator;
    public static final String HOT_SEARCH_CACHE_DIR = hotCacheDir;

    // ---- dialogs ----

    /** The monthly plan's privileges: free books, discounts, vouchers, the VIP mark. */
    public static final String FREE_READ_URL = H5_HOST + "/vip/free.html";
    public static final String BUY_DISCOUNT_URL = H5_HOST + "/vip/discount.html";
    public static final String SEND_VOUCHER_URL = H5_HOST + "/vip/voucher.html";
    public static final String SHOW_LOGO_URL = H5_HOST + "/vip/logo.html";
    /** The monthly members' book page. */
    public static final String MONTHLY_URL = H5_HOST + "/monthly/index.html";
    /** The welfare centre's quiz with a cash prize. */
    public static final String ANSWER_RED_BAG_URL = H5_HOST + "/answer/redbag.html";

    // ---- bookhelp ----

    /** The app's own kept data, e.g. the book-help search history. */
    public static final String DATA_PATH = rootDir + File.separator + "data" + File.separator;

    // ---- usercentre ----

    /** The user agreement, linked from the sign-in screen. */
    public static final String userAgreementUrl = H5_HOST + "/agreement/index.html";

    // ---- links ----

    /** The category screen's cache (cacheDir, under the name it uses). */
    public static final String cachePath = cacheDir;

    // ---- profile, bound accounts ----

    /** The app's id with Xiaomi's account service (XiaomiAuth); the server names the Xiaomi binding by it. */
    public static final Long XIAOMI_APP_ID = Long.valueOf(1000L);
    public static final Long AUTH_APP_ID = XIAOMI_APP_ID;

    // ---- epub reader ----

    /** Where the epub books' chapters are downloaded: under ROOT_PATH, a folder per book and source. */
    public static final String cacheRoot = rootDir;
    public static final String ROOT_PATH = cacheRoot + File.separator + "ZhuiShuShenQiHuaWei" + File.separator + "Chapter" + File.separator + "Epub";

    // ---- local txt ----

    /** The chapters found in local text files (cacheDir, under the name TocParser and TxtImportThread use). */
    public static final String LOCAL_TOC_DIR = cacheDir;

    // ---- read aloud, fonts ----

    /** The reader's fonts downloaded (FontDownloader); ends with a separator, callers append a file name. */
    public static final String FONT_DIR = rootDir + File.separator + "fonts" + File.separator;
}
