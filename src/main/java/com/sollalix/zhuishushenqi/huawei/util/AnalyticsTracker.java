/*
 * Collects static helpers of two kinds: event methods that hand a fixed event name, and usually a
 * label, to b_2.a, and readers of remotely configured values. Config lookups go through
 * getConfigValue, which first calls ensureConfigLoaded to start OnlineParamsTask when the last
 * sync time is blank or older than AppConstants.ONLINE_PARAMS_EXPIRE_TIME. It then answers from
 * the shared OnlineParamsTask.paramCache and fills it on a miss. Channel gates split a
 * comma-separated config value and compare each entry with UserSession.getChannel, while numeric
 * getters parse config text and fall back to fixed defaults. Several record/track pairs share a
 * key: the record method hands the current time to c.b, and the matching period method later takes
 * the start from c.a, reports elapsed whole minutes and passes 0 back under that key, so the
 * record call must come first.
 */
package com.sollalix.zhuishushenqi.huawei.util;

import android.content.Context;
import android.support.design.widget.TabLayout;

import com.arcsoft.hpay100.util.CheckUtil;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sollalix.zhuishushenqi.huawei.AppConstants;
import com.sollalix.zhuishushenqi.huawei.MyApplication;
import com.sollalix.zhuishushenqi.huawei.download.DownloadTracker;
import com.sollalix.zhuishushenqi.huawei.model.Advert;
import com.sollalix.zhuishushenqi.huawei.model.FilterOfAdText;
import com.sollalix.zhuishushenqi.huawei.model.InsideLink;
import com.sollalix.zhuishushenqi.huawei.task.OnlineParamsTask;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.Random;

/**
 * 友盟事件统计
 */
@NBSInstrumented
public final class AnalyticsTracker {
    public AnalyticsTracker() {
    }

    private static ArrayList<String> adTrackList = new ArrayList<String>();

    public static void trackSummerSale(Context context) {
        // Labelless events call the two-argument b_2.a with only the context and a fixed event
        // name; the labelled methods below add a third string argument and pass it through
        // unchanged, null included.
        com.umeng.a.b_2.a(context, "summer_sale");
    }
    /**
     * 点击查看新书详情
     * @param context
     */
    public static void trackNewBookInfo(Context context,String bookId) {

        // The book id is the label, so each book is counted separately under the one
        // "new_book_info" event name.
        com.umeng.a.b_2.a(context, "new_book_info",bookId);
    }

    /**
     * 章节吐槽
     * @param context
     */
    public static void trackChapterComment(Context context, String chapterId){
        com.umeng.a.b_2.a(context, "chapter_comment",chapterId);
    }

    /**
     * 点击新书下载/阅读 bookId
     * @param context
     */
    public static void trackNewBookHelp(Context context, String bookId) {
        com.umeng.a.b_2.a(context, "new_book_help", bookId);
    }

    /**
     * 游戏信息浮层展示
     * @param context
     */
    public static void trackIntroGameMsgShow(Context context, String channelId) {
        com.umeng.a.b_2.a(context, "intro_game_msg_show", channelId);
    }

    public static void trackCartoonDownFailNum(Context context, String cartoonDetail) {
        com.umeng.a.b_2.a(context, "cartoont_down_fail_num", cartoonDetail);
    }

    public static void trackCartoonDownBarNum(Context context, String cartoonDetail) {
        com.umeng.a.b_2.a(context, "cartoont_down_bar_num", cartoonDetail);
    }

    public static void trackCartoonStartDownNum(Context context, String cartoonDetail) {
        com.umeng.a.b_2.a(context, "cartoont_start_down_num", cartoonDetail);
    }

    public static void trackCartoonDownNum(Context context, String cartoonDetail) {
        com.umeng.a.b_2.a(context, "cartoont_down_num", cartoonDetail);
    }

    public static void trackCartoonAbout(Context context, String cartoonId) {
        com.umeng.a.b_2.a(context, "cartoon_about", cartoonId);
    }

    public static void trackPersonalPageShow(Context context, String source) {
        com.umeng.a.b_2.a(context, "PERSONAL_PAGE_SHOW", source);
    }

    public static void trackXunfeiReader(Context context, String chapterId) {
        com.umeng.a.b_2.a(context, "xunfei_reader", chapterId);
    }

    public static void trackTtsExit(Context context) {
        com.umeng.a.b_2.a(context, "tts_exit");
    }

    public static void trackReaderRecord(Context context, String from) {
        com.umeng.a.b_2.a(context, "reader_record", from);
    }

    public static void trackVerticalReading(Context context, String type) {
        com.umeng.a.b_2.a(context, "vertical_reading", type);
    }

    public static void trackEnterReadingType(Context context, String type) {
        com.umeng.a.b_2.a(context, "enter_reading_type", type);
    }

    public static void trackAllPostOpenByDay(Context context) {
        int dateNum = TimeUtil.getDateNumber();
        // Fires at most once per distinct date number. When TimeUtil.getDateNumber() differs from
        // what c.a yields for "key_all_post_open_by_day" (0 given as the fallback), the event goes
        // out and the current number is handed to c.b under that same key; a matching number skips
        // both calls.
        if (dateNum != com.arcsoft.hpay100.b.c.a(context, "key_all_post_open_by_day", 0)) {
            com.umeng.a.b_2.a(context, "all_post_open_by_day");
            // The key passed here must match the one read above, or the once-per-date check never
            // sees the value it compares against.
            com.arcsoft.hpay100.b.c.b(context, "key_all_post_open_by_day", dateNum);
        }
    }

    public static void trackAllCommunityDetailOpenByDay(Context context, String bloackIdAndTitle) {
        int dateNum = TimeUtil.getDateNumber();
        // Same once-per-date-number pattern as trackAllPostOpenByDay but with its own key, so the
        // two daily checks do not affect each other; only the label from the first call on a new
        // date number is sent.
        if (dateNum != com.arcsoft.hpay100.b.c.a(context, "key_all_conmunity_detail_open_by_day", 0)) {
            com.umeng.a.b_2.a(context, "all_conmunity_detail_open_by_day", bloackIdAndTitle);
            com.arcsoft.hpay100.b.c.b(context, "key_all_conmunity_detail_open_by_day", dateNum);
        }
    }

    public static void trackNewSearchClick(Context context, String from) {
        com.umeng.a.b_2.a(context, "new_search_click", from);
    }


    public static void trackNewTaskCenterClick(Context context, String taskName) {
        com.umeng.a.b_2.a(context, "new_task_center_click", taskName);
    }

    public static void trackNewTaskCenterOpen(Context context) {
        com.umeng.a.b_2.a(context, "new_task_center_open");
    }

    public static void trackNewTaskCenterInvite(Context context) {
        com.umeng.a.b_2.a(context, "new_task_center_invite");
    }

    /**
     * 广告展示
     */
    public static void trackZssqAdShow(Context context, Advert advert) {
        if (advert != null) {
            // The position is appended to the event name, so each ad slot gets its own event: a
            // position of 3 yields "zssq_ad_show_3" with the ad title as the label. A null advert
            // sends nothing.
            com.umeng.a.b_2.a(context, "zssq_ad_show_" + advert.getPosition(), advert.getTitle());
        }
    }

    /**
     * 广告点击
     */
    public static void trackZssqAdClick(Context context, Advert advert) {
        if (advert != null) {
            // Built the same way as the show event, e.g. position 3 gives "zssq_ad_click_3".
            com.umeng.a.b_2.a(context, "zssq_ad_click_" + advert.getPosition(), advert.getTitle());
        }
    }

    /**
     * 广告下载
     */
    public static void trackZssqAdDownload(Context context, Advert advert) {
        if (advert != null) {
            // Same per-position naming, e.g. position 3 gives "zssq_ad_download_3"; a null advert
            // is skipped here too.
            com.umeng.a.b_2.a(context, "zssq_ad_download_" + advert.getPosition(), advert.getTitle());
        }
    }

    /**
     * 引导页广告展示，记录渠道ID
     * @param channelId 渠道ID
     */
    public static void trackAdSplashShow(Context context, String channelId) {
        // Only null is filtered out; an empty channel string is still sent as the label.
        if (channelId != null) {
            com.umeng.a.b_2.a(context, "ad_splash_show", channelId);
        }
    }

    public static void trackReaderActivityTopic(Context context) {
        com.umeng.a.b_2.a(context, "reader_activity_topic");
    }

    public static void trackReadMode(Context context, int code) {
        // The label is the name CheckUtil.getReadModeName gives for the numeric mode, not the
        // number itself.
        com.umeng.a.b_2.a(context, "read_mode_33_new", CheckUtil.getReadModeName(code));
    }

    public static void trackBookInfoOpen(Context context) {
        com.umeng.a.b_2.a(context, "book_info_open");
    }

    public static void trackBookInfoAdd(Context context) {
        com.umeng.a.b_2.a(context, "book_info_add");
    }

    public static void trackBookInfoSearch(Context context) {
        com.umeng.a.b_2.a(context, "book_info_search");
    }

    public static void trackEpubDetail(Context context) {
        com.umeng.a.b_2.a(context, "epub_detail");
    }

    public static void trackEpubStartReader(Context context) {
        com.umeng.a.b_2.a(context, "epub_start_reader");
    }

    public static void trackEpubAddShelf(Context context) {
        com.umeng.a.b_2.a(context, "epub_add_shelf");
    }

    public static void trackCartoonDetail(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_detail");
    }

    public static void trackCartoonStartReader(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_start_reader");
    }

    public static void trackCartoonAddShelf(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_add_shelf");
    }

    public static void trackCartoonH5Enter(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_H5_enter");
    }

    public static void trackCartoonShare(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_share");
    }

    public static void trackCartoonClearCache(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_clear_cache");
    }

    public static void trackCartoonReaderSum(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_reader_sum");
    }

    public static void trackCartoonChapterNum(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_chapter_num");
    }

    public static void trackCartoonBrightness(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_brightness");
    }

    public static void trackCartoonReaderSpeak(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_reader_speak");
    }

    public static void trackCartoonReaderFailure(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_reader_failure");
    }

    public static void trackAppRecommendClick(Context context, String gameName) {
        com.umeng.a.b_2.a(context, "app_recommend_click", gameName);
    }

    public static void trackHomeAbMenuClick(Context context, String menu) {
        com.umeng.a.b_2.a(context, "home_ab_menu_click", menu);
    }

    public static void trackHomeFindItemClick(Context context, String item) {
        com.umeng.a.b_2.a(context, "home_find_item_click", item);
    }

    /**
     * 记录神秘按钮的点击
     * @param isUnlocked 是否解锁
     */
    public static void trackHomeFindMysteryClick(Context context, boolean isUnlocked) {
        if (isUnlocked) {
            // The boolean becomes the label "unlock" or "lock" under one shared event name, so
            // both states are counted under the same event.
            com.umeng.a.b_2.a(context, "home_find_mystery_click", "unlock");
        } else {
            com.umeng.a.b_2.a(context, "home_find_mystery_click", "lock");
        }
    }

    public static void trackGameCenterOpen(Context context) {
        com.umeng.a.b_2.a(context, "GameCenterActivity_open");
    }

    /**
     * 首页打开
     */
    public static void trackMhdOpen(Context context) {
        com.umeng.a.b_2.a(context, "mhd_open");
    }

    /**
     * 首页列表点击
     */
    public static void trackMhdListItemClick(Context context) {
        com.umeng.a.b_2.a(context, "mhd_list_item_click");
    }

    /**
     * 下载点击
     */
    public static void trackMhdDownloadClick(Context context) {
        com.umeng.a.b_2.a(context, "mhd_download_click");
    }

    public static void trackBookRankListItem(Context context, String rankName, String bookTitle) {
        // Rank name and book title are joined with an underscore into one label, e.g. "weekly" and
        // "Title" give "weekly_Title"; a null on either side is concatenated as the text "null".
        com.umeng.a.b_2.a(context, "book_rank_list_item", rankName + "_" + bookTitle);
    }

    public static void trackBookRankTabClick(Context context, String rankName, String tabName) {
        com.umeng.a.b_2.a(context, "book_rank_tab_click", rankName + "_" + tabName);
    }

    public static void trackMysteryAppDownload(Context context, String packageName) {
        com.umeng.a.b_2.a(context, "mystery_app_download", packageName);
    }

    public static void trackGameCenterAppDownload(Context context, String packageName) {
        com.umeng.a.b_2.a(context, "game_center_app_download", packageName);
    }

    public static void trackGamePastedItemClick(Context context, String gameName) {
        com.umeng.a.b_2.a(context, "game_pasted_item_click", gameName);
    }

    public static void trackGameDetailOpened(Context context, String gameName) {
        com.umeng.a.b_2.a(context, "game_detail_opened", gameName);
    }

    public static void trackSharePlatform(Context context, int platform, int shareType) {
        // ShareUtil.getPlatformName turns the platform int into the label; a null name sends
        // nothing for any share type.
        String url = ShareUtil.getPlatformName(platform);
        if (url != null) {
            // shareType picks the event: 1 is book info, 2 is post detail and 3 is book list. Any
            // other value sends nothing, even for a known platform.
            if (shareType == 1) {
                com.umeng.a.b_2.a(context, "share_book_info_platform", url);
            } else if (shareType == 2) {
                com.umeng.a.b_2.a(context, "share_post_detail_platform", url);
            } else if (shareType == 3) {
                com.umeng.a.b_2.a(context, "share_book_list_platform", url);
            }
        }
    }

    public static void trackBookCategoryMajorClick(Context context, String major) {
        com.umeng.a.b_2.a(context, "book_category_major_click", major);
    }

    public static void trackBookCategoryMinorClick(Context context, String minor) {
        com.umeng.a.b_2.a(context, "book_category_minor_click", minor);
    }

    public static void trackBookCategoryTabClick(Context context, String tab) {
        com.umeng.a.b_2.a(context, "book_category_tab_click", tab);
    }

    /**
     * 点击分类筛选栏的时候使用
     */
    public static void trackBookCategoryFilterClick(Context context) {
        com.umeng.a.b_2.a(context, "book_category_filter_click");
    }


    /**
     * 统计注册
     * @param isPrivate true 时记录 YES，否则记录 NO
     */
    public static void trackUserRegister(Context context, boolean isPrivate){
        if(isPrivate){
            com.umeng.a.b_2.a(context,"user_register","YES");
        }else{
            com.umeng.a.b_2.a(context,"user_register","NO");
        }
    }

    /**
     * 游戏中心编辑帖是否始终开启
     */
    public static boolean isGameCenterEditPostAlways(Context context) {
        // Only the exact text "1" enables this; an empty or missing value, or text such as "true",
        // reads as off.
        return "1".equals(AnalyticsTracker.getConfigValue(context, "game_center_edit_post_always"));
    }

    public static void trackReaderMenuEvent(Context context, String type) {
        com.umeng.a.b_2.a(context, "reader_menu_event", type);
    }

    public static void trackChapterLoadError(Context context, String bookId) {
        com.umeng.a.b_2.a(context, "chapter_load_error", bookId);
    }


    /**
     * 判断是否要显示游戏中心的入口，列表中的渠道还需满足额外条件
     * @param context Context
     * @return 是否应该显示游戏中心
     */
    public static boolean shouldShowGameCenter(Context context) {
        if ("com.sollalix.zhuishushenqitest".equals("com.sollalix.zhuishushenqi.huawei")) {
            return true;
        }

        String channel = UserSession.getChannel(context);
        // toggle is whatever c.a makes of the "home_game_center_toggle" config text, with 0 passed
        // alongside.
        int toggle = com.arcsoft.hpay100.b.c.a(AnalyticsTracker.getConfigValue(context, "home_game_center_toggle"), 0);
        int btchedNum = UserSession.getVersionCode(context);
        // The entry shows only while the installed version code is below the configured toggle.
        // For example, version 250 against a toggle of 260 gives true, and against 250 gives
        // false.
        boolean result = btchedNum < toggle;

        // For the five listed channels the result stays true only if it was already true and
        // UserSession.isEligible also holds; any other channel keeps the version-based result.
        if (("Anzhi".equals(channel) || "Taobao".equals(channel) || "Uc".equals(channel)
                || "Zhihuiyun".equals(channel) || "Tencent".equals(channel))
                && !(result && UserSession.isEligible(context))) {
            result = false;
        }
        return result;
    }

    public static boolean isGameCenterAllowedForChannel(Context context) {
        boolean result = true;
        String channel = UserSession.getChannel(context);
        // confStr is a comma-separated channel list. Matching is exact and case-sensitive with no
        // trimming, so "Anzhi,Uc" blocks "Uc" but "Anzhi, Uc" does not, because the second entry
        // is " Uc".
        String confStr = getConfigValue(context, "game_center_disabled_at_channel");
        if (confStr != null && confStr.length() > 0) {
            // The first match ends the loop with false; a null or empty list, or one with no
            // match, leaves the default true.
            for (String channelId : confStr.split(",")) {
                if (channelId.equals(channel)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isSmsPayDisabledForChannel(Context context) {
        String alipayChannel = UserSession.getChannel(context);
        String confStr = getConfigValue(context, "sms_pay_disabled_at_channel");
        // Same comma-list format as the game-center gate, but with the opposite meaning: the first
        // exact match returns true, and a null, empty or unmatched list returns false.
        if (confStr != null && confStr.length() > 0) {
            for (String disabledChannel : confStr.split(",")) {
                if (disabledChannel.equals(alipayChannel)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 渠道判断是否应该是好评设置
     *
     * @return 是否应该显示好评设置
     */
    public static boolean isGoodEvaluationEnabled(Context context) {
        boolean result = true;
        String channel = UserSession.getChannel(context);
        String forbidden = AnalyticsTracker.getConfigValue(context,
                "good_evaluation_close_at_channel");
        // A listed channel turns the setting off; with no list, or no match, it stays on.
        if (forbidden != null && forbidden.length() > 0) {
            for (String f : forbidden.split(",")) {
                if (f.equals(channel)) {
                    result = false;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isShowRemoveAd(Context context) {
        String savedValue = AnalyticsTracker.getConfigValue(context, "show_remove_ad");
        // Like isGameCenterEditPostAlways, only "1" counts as on.
        return "1".equals(savedValue);
    }

    public static boolean isSecretToRandomSwitchOn(Context context) {
        boolean result = false;
        String channel = UserSession.getChannel(context);
        String forbidden = AnalyticsTracker.getConfigValue(context, "switch_secret_to_random");
        // The opposite polarity to the blocking lists above: the default is false, and a listed
        // channel turns the switch on.
        if (forbidden != null && forbidden.length() > 0) {
            for (String f : forbidden.split(",")) {
                if (f.equals(channel)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isConfigEnabled(Context context, String key) {
        String savedValue = AnalyticsTracker.getConfigValue(context, key);
        // Applies the same "1"-means-on rule to any config key the caller names.
        return "1".equals(savedValue);
    }

    public static String getUserAddUrl(Context context, String key) {
        String url = AnalyticsTracker.getConfigValue(context, key);
        // When c.g(url) holds for the config value, a fixed fallback address is returned instead;
        // otherwise the configured text is returned unchanged.
        if(com.arcsoft.hpay100.b.c.g(url)){
            url = "http://203.0.113.6:7778/MiGuGameVip/client/useradd";
        }
        return url;
    }

    public static String getMiguBannerUrl(Context context, String key) {
        String url = AnalyticsTracker.getConfigValue(context, key);
        // Same fallback pattern as getUserAddUrl, with a fixed image address.
        if (com.arcsoft.hpay100.b.c.g(url)) {
            url = "http://statics.reader.example/activities/20170601/migu.png";
        }
        return url;
    }

    public static void trackDiscussOrFeedbackOpened(Context context, String bookShortType) {
        // Only "ramble" and "android-feedback" send events, each under its own event name; any
        // other type, null included, sends nothing.
        if ("ramble".equals(bookShortType)) {
            com.umeng.a.b_2.a(context, "DiscussListActivity_Opened");
        } else if ("android-feedback".equals(bookShortType)) {
            com.umeng.a.b_2.a(context, "CommonPostListActivity_Feedback_Opened");
        }
    }

    /**
     * 判断当前渠道是否在游戏中心中大奖的渠道列表中
     */
    public static boolean isLuckyGameChannel(Context context) {
        boolean result = false;
        String channel = UserSession.getChannel(context);
        String strConf = AnalyticsTracker.getConfigValue(context, "home_lucky_game_channel");

        // Same exact-match comma-list check as the channel gates above; a listed channel returns
        // true.
        if (strConf != null && strConf.length() > 0) {
            for (String f : strConf.split(",")) {
                if (f.equals(channel)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isUaToggleOn(Context context) {
        // Only "1" turns this on. The key uses a hyphen, unlike most keys here, so callers must
        // spell it exactly.
        return "1".equals(getConfigValue(context, "ua-toggle"));
    }

    public static void trackAdBaiduShelfConfirm(Context context, String formal) {
        com.umeng.a.b_2.a(context, "ad_baidu_shelf_confirm", formal);
    }

    public static void trackAdBaiduShelfDownload(Context context, String formal) {
        com.umeng.a.b_2.a(context, "ad_baidu_shelf_download", formal);
    }

    public static void trackAdBaiduShelfShow(Context context, String formal) {
        com.umeng.a.b_2.a(context, "ad_baidu_shelf_show", formal);
    }

    public static void trackAdGdtShelfConfirm(Context context, String formal) {
        com.umeng.a.b_2.a(context, "ad_gdt_shelf_confirm", formal);
    }

    public static void trackAdGdtShelfDownload(Context context, String formal) {
        com.umeng.a.b_2.a(context, "ad_gdt_shelf_download", formal);
    }

    public static void trackAdGdtShelfShow(Context context, String formal) {
        com.umeng.a.b_2.a(context, "ad_gdt_shelf_show", formal);
    }

    public static void trackGameCenterLayoutPromotion(Context context, String s) {
        com.umeng.a.b_2.a(context, "game_center_layout_promotion", s);
    }

    public static void trackGameCenterLayoutBanner(Context context, String s) {
        com.umeng.a.b_2.a(context, "game_center_layout_banner", s);
    }
    /**
     * 消息点击事件
     */
    public static void trackShelfMsgClick(Context context, String str){
        com.umeng.a.b_2.a(context, "shelf_msg_click",str);
    }

    /**
     * 官方账号文章打开统计
     */
    public static void trackPostOfficialOpen(Context context, String pageType) {
        com.umeng.a.b_2.a(context, "post_official_open", pageType);
    }

    /**
     * 官方账号文章链接打开统计
     */
    public static void trackPostOfficialLinkClick(Context context, InsideLink insideLink) {
        // insideLink and its getType() must be non-null, or this line throws NullPointerException.
        // The label joins the type name and the link label with a hyphen, e.g. "book-Chapter one".
        com.umeng.a.b_2.a(context, "post_official_link_click", insideLink.getType().getName() + "-" + insideLink.getLabel());
    }

    /**
     * 是否强制对章节内容加密
     * @return true - 强制加密
     *        false - 取消强制加密
     */
    public static boolean isChapterEncryptionForced() {
        // The default is inverted: anything other than exactly "0", including an empty or missing
        // value, forces encryption.
        return !"0".equals(getConfigValue(MyApplication.getInstance(), "force_encrypt_chapter"));
    }

    public static void recordNightThemeStart(Context context) {
        Date time = new Date();
        // Passes the current epoch milliseconds to c.b under "start_night_theme", the key
        // trackNightThemePeriod later hands to c.a; the start call must come first for a period to
        // be reported.
        com.arcsoft.hpay100.b.c.b(context, "start_night_theme", time.getTime());
    }

    public static void trackNightThemePeriod(Context context) {
        final long startTime = com.arcsoft.hpay100.b.c.a(context, "start_night_theme", (long) 0);
        Date now = new Date();
        long endTime = now.getTime();
        // A zero start, or an end not after the start, sends nothing. Otherwise whole minutes are
        // reported by integer division: 150000 ms becomes 150 s and then 2 minutes, and anything
        // under 60000 ms reports 0.
        if (startTime > 0 && endTime > startTime) {
            // The null map and the int minute count use the four-argument b_2.a form, not the
            // label form used by the plain events.
            com.umeng.a.b_2.a(context, "night_theme_period", (Map) null, (int)((endTime - startTime) / 1000 / 60));
        }
        // The key is passed 0 whether or not the event went out, which is the same value the check
        // above treats as no recorded start.
        com.arcsoft.hpay100.b.c.b(context, "start_night_theme", (long) 0);
    }

    public static void trackAutoReadPeriod(Context context) {
        final long startTime = com.arcsoft.hpay100.b.c.a(context, "start_auto_read_time", (long) 0);
        Date now = new Date();
        long endTime = now.getTime();
        // Uses the same guards, minute rounding and reset as trackNightThemePeriod, under the
        // "start_auto_read_time" key.
        if (startTime > 0 && endTime > startTime) {
            com.umeng.a.b_2.a(context, "auto_read_period", (Map) null, (int)((endTime - startTime) / 1000 / 60));
        }
        com.arcsoft.hpay100.b.c.b(context, "start_auto_read_time", (long) 0);
    }

    public static boolean isReadCommunityEnterOpen(Context context) {
        // Open unless the value is exactly "0", so an empty or missing value reads as open.
        return !"0".equals(getConfigValue(context, "read_community_enter_open"));
    }

    public static boolean isAllAdsHiddenForChannel(Context context) {
        boolean result = false;
        String channel = UserSession.getChannel(context);
        String confStr = getConfigValue(context, "hide_all_ads_channel");
        // Exact, case-sensitive match against the comma list; a listed channel returns true and
        // every other channel returns false.
        if (confStr != null && confStr.length() > 0) {
            for (String channelId : confStr.split(",")) {
                if (channelId.equals(channel)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static void trackHotKeyWordClick(Context context, String oper) {
        com.umeng.a.b_2.a(context, "HOT_KEY_WORD_CLICK", oper);
    }

    public static void trackDaKangAdClick(Context context, String operation) {
        com.umeng.a.b_2.a(context, "da_kang_ad_click", operation);
    }

    public static void trackVipOverTimeClick(Context context, String vipName) {
        com.umeng.a.b_2.a(context, "vip_over_time_click", vipName);
    }

    public static void trackHotKeyWordChange(Context context) {
        // Always sends the fixed label "CHANGE" rather than a caller-supplied value.
        com.umeng.a.b_2.a(context, "HOT_KEY_WORD_CHANGE_CLICK", "CHANGE");
    }

    public static float getBfdRecommendRate(Context context) {
        String confKey = "rate_bfd_recommend";
        String confStr = getConfigValue(context, confKey);
        float rate = 0f;
        try {
            // Float.parseFloat throws on null or non-numeric text, and both cases are caught and
            // leave the 0f default. For example, "0.3" gives 0.3 and "" gives 0.
            rate = Float.parseFloat(confStr);
        } catch (Exception e) {
        }
        return rate;
    }

    public static float getFloatConfig(Context context, String key) {
        String confStr = getConfigValue(context, key);
        float fval = 0f;
        try {
            // Same parse-or-zero rule as getBfdRecommendRate, applied to any key.
            fval = Float.parseFloat(confStr);
        } catch (Exception e) {
        }
        return fval;
    }

    public static DownloadTracker getAppDownloadTracker(Context context) {
        String name = getConfigValue(context, "app_name");
        String apkUrl = getConfigValue(context, "app_apk_url");
        String iconUrl = getConfigValue(context, "app_icon_url");
        String packageName = getConfigValue(context, "app_package_name");
        // All four values are required; if any is null or "", no tracker is built and the caller
        // gets null.
        if (isEmptyString(name) || isEmptyString(apkUrl)
                || isEmptyString(iconUrl) || isEmptyString(packageName)) {
            return null;
        }
        return new DownloadTracker(context, name, apkUrl, iconUrl, packageName);
    }

    private static boolean isEmptyString(String text) {
        return text == null || "".equals(text);
    }

    public static void recordTtsStart(Context context) {
        Date time = new Date();
        com.arcsoft.hpay100.b.c.b(context, "tts_start_time", time.getTime());
    }

    public static void trackTtsSpeakingPeriod(Context context) {
        final long startTime = com.arcsoft.hpay100.b.c.a(context, "tts_start_time", (long) 0);
        Date now = new Date();
        long endTime = now.getTime();
        // Pairs with recordTtsStart through "tts_start_time", with the same zero and clock-order
        // guards and whole-minute rounding as trackNightThemePeriod.
        if (startTime > 0 && endTime > startTime) {
            com.umeng.a.b_2.a(context, "tts_speaking_period", (Map) null, (int)((endTime - startTime) / 1000 / 60));
        }
        com.arcsoft.hpay100.b.c.b(context, "tts_start_time", (long) 0);
    }

    public static void recordCartoonReaderStart(Context context) {
        Date time = new Date();
        // "cartoon_reader_time" is used both as the key here and as the event name reported by
        // trackCartoonReaderPeriod.
        com.arcsoft.hpay100.b.c.b(context, "cartoon_reader_time", time.getTime());
    }

    public static void trackCartoonReaderPeriod(Context context) {
        final long startTime = com.arcsoft.hpay100.b.c.a(context, "cartoon_reader_time", (long) 0);
        Date now = new Date();
        long endTime = now.getTime();
        if (startTime > 0 && endTime > startTime) {
            // The event name equals the key passed to c.a and c.b, so renaming one must keep the
            // other in step.
            com.umeng.a.b_2.a(context, "cartoon_reader_time", (Map) null, (int) ((endTime - startTime) / 1000 / 60));
        }
        com.arcsoft.hpay100.b.c.b(context, "cartoon_reader_time", (long) 0);
    }

    public static void trackCartoonReaderAddShelf(Context context) {
        com.umeng.a.b_2.a(context, "cartoon_reader_add_shelf");
    }

    public static int getAdvertChapterParam(Context context) {
        String confKey = "advert_chapter_param";
        String confStr = getConfigValue(context, confKey);
        int defaultInt = 5;
        try {
            defaultInt = Integer.parseInt(confStr);
        } catch (Exception e) {
        }

        // 5 is both the parse fallback and the floor: "8" gives 8, while "0", "-3", "" or
        // non-numeric text give 5.
        return defaultInt > 0 ? defaultInt : 5;
    }

    public static int getWeixinSpreadParam(Context context) {
        String confKey = "weixin_spread_param";
        String confStr = getConfigValue(context, confKey);
        int defaultInt = 1;
        try {
            // Falls back to 1 only when parsing fails; unlike getAdvertChapterParam, any parsed
            // value is returned, zero and negatives included.
            defaultInt = Integer.parseInt(confStr);
        } catch (Exception e) {
        }
        return defaultInt;
    }

    public static boolean shouldShowSendVoucherDialog(Context context) {
        // Returns true when the value from c.a is 0, 1 or 2, and false from 3 on. The incremented
        // value is handed to c.b under the same key before the result is returned, so calling this
        // is not a read-only query.
        int used = com.arcsoft.hpay100.b.c.a(context, "send_voucher_dialog_time", 0);
        com.arcsoft.hpay100.b.c.b(context, "send_voucher_dialog_time", used + 1);
        return used < 3;
    }

    public static void trackActiveUserLoginStatus(Context context, String status) {
        com.umeng.a.b_2.a(context, "active_user_login_status", status);
    }

    public static void trackNewChapterErrorLegalLog(Context context, String log) {
        com.umeng.a.b_2.a(context, "new_chapter_error_legal_log", log);
    }

    public static void trackNewChapterErrorCopyLog(Context context, String log) {
        com.umeng.a.b_2.a(context, "new_chapter_error_copy_log", log);
    }

    /**
     * 记录抄袭搬运错误报告的结果
     * @param result 结果
     */
    public static void trackNewChapterErrorCopyCode(Context context, String result) {
        com.umeng.a.b_2.a(context, "new_chapter_error_copy_code", result);
    }

    /**
     * 记录违法错误报告的结果
     * @param result 结果
     */
    public static void trackNewChapterErrorLegalCode(Context context, String result) {
        com.umeng.a.b_2.a(context, "new_chapter_error_legal_code", result);
    }

    public static void trackSendVoucherShowed(Context context, String code) {
        com.umeng.a.b_2.a(context, "send_voucher_showed", code);
    }

    public static void trackSendVoucherSucceeded(Context context, String code) {
        com.umeng.a.b_2.a(context, "send_voucher_successed", code);
    }

    /**
     * 记录章节自动购买失败
     * @param errorCode 自动购买失败码
     */
    public static void trackNewAutoBuyFail(Context context, String errorCode) {
        com.umeng.a.b_2.a(context, "new_auto_buy_fail", errorCode);
    }

    public static void trackHFiveClick(Context context, String url) {
        com.umeng.a.b_2.a(context, "h_five_click", url);
    }

    public static void trackH5DetailJumpClick(Context context, String bookId) {
        com.umeng.a.b_2.a(context, "h5_detail_jump_click", bookId);
    }

    public static void trackNewOpenMonthCollectClick(Context context, String bookId) {
        com.umeng.a.b_2.a(context, "new_open_month_collect_click", bookId);
    }

    public static FilterOfAdText getAdTextFilter() {
        // Uses the application instance as the context, so no caller Context is needed.
        String json = getConfigValue(MyApplication.getInstance(), "adtxt_filter");
        FilterOfAdText filter = null;
        try {
            Gson gson = new Gson();
            // Gson returns null for an empty string and throws on malformed JSON, which is caught
            // here, so callers must handle a null filter in both cases.
            filter = gson.fromJson(json, FilterOfAdText.class);
        } catch (Exception e) {
        }
        return filter;
    }

    /**
     * 读取在线参数
     */
    public static String getConfigValue(Context context, String paramName) {
        // Runs on every lookup, so a missing or stale sync time can start OnlineParamsTask from
        // inside any config getter.
        ensureConfigLoaded(context);
        String value = "";
        // A cache hit returns the cached string. On a miss, the value from c.a (with "" given as
        // the fallback) is cached under the name, so later calls skip c.a for that name.
        if (OnlineParamsTask.paramCache.containsKey(paramName)) {
            value = OnlineParamsTask.paramCache.get(paramName);
        } else {
            // The cast to String throws ClassCastException if c.a hands back another type for this
            // name.
            value = (String) com.arcsoft.hpay100.b.c.a(context, paramName, (Object) "");
            OnlineParamsTask.paramCache.put(paramName, value);
        }
        return value;
    }

    public static void ensureConfigLoaded(Context context) {
        String lastSyncTime = OnlineParamsTask.lastSyncTime;
        // Both null and empty count as never synced. "".equalsIgnoreCase(null) returns false, so
        // the explicit null check is what catches that case.
        boolean flag = "".equalsIgnoreCase(lastSyncTime) || lastSyncTime == null;
        // Otherwise lastSyncTime is parsed as epoch milliseconds, and a refresh starts once the
        // elapsed time exceeds AppConstants.ONLINE_PARAMS_EXPIRE_TIME. A non-numeric value makes
        // Long.valueOf throw NumberFormatException to the caller.
        if (flag) {
            // 上一次的同步时间错误，直接获取同步结果
            OnlineParamsTask.start(context);
        } else if (System.currentTimeMillis() - Long.valueOf(lastSyncTime) > AppConstants.ONLINE_PARAMS_EXPIRE_TIME) {
            // 两次同步的时间超过设置的时间值，更新在线参数到本地配置
            OnlineParamsTask.start(context);
        }
    }

    public static String getInviteFriendsUrl(Context context) {
        String urlv1 = "https://h5.reader.example/public/invitev1/invite.html";
        String urlv2 = "https://h5.reader.example/public/invitev2/invite.html";
        // v1 is the default and is kept whenever the config is missing or malformed.
        String url = urlv1;

        try {
            String conf = getConfigValue(context, "invite_friends_ways");
            // Expects "a:b" with two integers. "1:0" picks v1, "0:1" picks v2, and "1:1" picks v1
            // because rate1 is checked first. Text without a colon, or with non-numeric parts,
            // throws and is caught, leaving v1.
            String[] confs = conf.split(":");
            int rate1 = Integer.parseInt(confs[0]);
            int rate2 = Integer.parseInt(confs[1]);
            if (rate1 == 1) {
                url = urlv1;
            } else if (rate2 == 1) {
                url = urlv2;
            } else {
                // With neither rate equal to 1, num is uniform over 1 to 10 and 6 to 10 choose v1,
                // so each version has a 50% chance on every call; "0:0" gives a fresh pick each
                // time.
                int num = (new Random()).nextInt(10) + 1;
                url = num > 5 ? urlv1 : urlv2;
            }
        } catch (Exception e) {
        }
        return url;
    }

    public static String getH5BaseUrl() {
        return "https://h5.reader.example";
    }

    public static void trackCollectBookFromEndPage(Context context, String place){
        com.umeng.a.b_2.a(context, "collectBookFromEndPage",place);
    }

    public static void trackFromEndPageToBookDetail(Context context, String place){
        com.umeng.a.b_2.a(context, "FromEndPageToBookDetail",place);
    }

    public static void trackDakangNewSplashAdClick(Context context, int index, String place ){
          if(!"".equals("dakang_new_splash_ad_click")){
              com.umeng.a.b_2.a(context, "dakang_new_splash_ad_click",place);
        }
    }

    public static void trackAdOpenVipClick(Context context, String placeId){
        com.umeng.a.b_2.a(context,"ad_open_vip_click",placeId);
    }

    public static void trackFreeReadAdOpenVipClick(Context context, String placeId){
        com.umeng.a.b_2.a(context,"free_readad_open_vip_click",placeId);
    }

    public static void trackWholeBuyChangeClick(Context context, String bookId){
        com.umeng.a.b_2.a(context,"whole_buy_change_click",bookId);
    }

    public static long getAdSplashCountDownTime(Context context) {
        String seconds = getConfigValue(context,"ad_splash_count_down_time");
        // Defaults to 5 only when parsing fails; parsed values, including zero or negatives, are
        // returned as they are.
        long result = 5l;
        try{
            result = Long.parseLong(seconds);
        }catch (Exception e){
        }
        return result;
    }

    public static void trackReadFreeToutiaoClick(Context context, String adPlaceId) {
        com.umeng.a.b_2.a(context,"read_free_toutiao_click",adPlaceId);
    }

    public static void trackNewToutiaoReadAdFullScreenClick(Context context, String adPlaceId) {
        com.umeng.a.b_2.a(context,"new_toutiao_read_ad_full_screen_click",adPlaceId);
    }

    public static void trackNewDakangReadAdFullScreenClick(Context context, String adPlaceId) {
        com.umeng.a.b_2.a(context,"new_dakang_read_ad_full_screen_click",adPlaceId);
    }
    public static void trackReadBannerToutiaoClick(Context context, String adPlaceId) {
        com.umeng.a.b_2.a(context,"read_banner_toutiao_click",adPlaceId);
    }

    // ---- blocks ----

    /**
     * An event of book help and the pages it opens, by its label.
     */
    public static void trackEvent(Context context, String label) {
        // Delegates to trackNewBookHelp, so the label is reported under the "new_book_help" event
        // name.
        trackNewBookHelp(context, label);
    }

    /**
     * The opening of a page, by the page's class.
     */
    public static void trackOpen(Context context) {
        // The label is the runtime class's simple name, e.g. an activity class ReaderActivity
        // gives "ReaderActivity"; an anonymous class gives an empty name.
        com.umeng.a.b_2.a(context, "page_open", context.getClass().getSimpleName());
    }

    public static void onShortCommentPosted(Context context) {
        com.umeng.a.b_2.a(context, "short_comment_posted");
    }
    // ---- reader: options and sources ----

    public static void trackReaderOption(Context context, String option) {
        // The option text is passed through as the label, so each option is counted separately
        // under one event.
        com.umeng.a.b_2.a(context, "reader_option", option);
    }

    public static void trackMonthlyPay(Context context, String from) {
        // The from value is the label, so each entry point into monthly payment is counted
        // separately under one event name.
        com.umeng.a.b_2.a(context, "monthly_pay", from);
    }
}
